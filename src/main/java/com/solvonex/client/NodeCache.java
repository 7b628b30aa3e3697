package com.solvonex.client;

public final class NodeCache {
	private final ml list;
	private final qd index;
	private final int capacity;
	private int remaining;
	private final qh sentinel;
	public NodeCache(final int capacity) {
		sentinel = new qh();
		this.list = new ml();
		this.capacity = capacity;
		this.remaining = capacity;
		this.index = new qd();
	}
	public void clear() {
		while (true) {
			final qh node = list.case_();
			if (node == null) {
				break;
			}
			node.unlink();
			node.float_();
		}
		remaining = capacity;
	}
	public qh get(final long id) {
		final qh node = index.void_(id);
		if (node != null) {
			list.void_(node);
		}
		return node;
	}
	public void put(final qh node, final long id) {
		try {
			if (remaining == 0) {
				final qh sentinel2 = list.case_();
				sentinel2.unlink();
				sentinel2.float_();
				if (sentinel2 == sentinel) {
					final qh sentinel3 = list.case_();
					sentinel3.unlink();
					sentinel3.float_();
				}
			} else {
				--remaining;
			}
			index.void__2(node, id);
			list.void_(node);
		} catch (RuntimeException e) {
			pi.float_(
					"47547, " + node + ", " + id + ", " + 2 + ", "
							+ e.toString());
			throw new RuntimeException();
		}
	}
}
