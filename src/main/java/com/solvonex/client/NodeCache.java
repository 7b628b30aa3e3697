/*
 * Capacity-bounded cache of CacheNode entries keyed by long ids, pairing a lookup table with a
 * recency list. remaining counts free slots; once it reaches zero, each put evicts the oldest list
 * entry before inserting, and get hands each hit to addNewest so reads affect eviction order.
 */
package com.solvonex.client;

public final class NodeCache {
	private final RecencyList list;
	private final NodeTable index;
	private final int capacity;
	private int remaining;
	private final CacheNode sentinel;
	public NodeCache(final int capacity) {
		sentinel = new CacheNode();
		this.list = new RecencyList();
		this.capacity = capacity;
		this.remaining = capacity;
		this.index = new NodeTable();
	}
	public void clear() {
		while (true) {
			final CacheNode node = list.removeOldest();
			if (node == null) {
				break;
			}
			node.unlink();
			node.unlinkRecent();
		}
		remaining = capacity;
	}
	public CacheNode get(final long id) {
		final CacheNode node = index.get(id);
		if (node != null) {
			list.addNewest(node);
		}
		return node;
	}
	public void put(final CacheNode node, final long id) {
		try {
			if (remaining == 0) {
				final CacheNode oldest = list.removeOldest();
				oldest.unlink();
				oldest.unlinkRecent();
				// When the sentinel comes out as oldest, the next oldest entry is evicted too, so
				// a real slot is freed.
				if (oldest == sentinel) {
					final CacheNode nextOldest = list.removeOldest();
					nextOldest.unlink();
					nextOldest.unlinkRecent();
				}
			} else {
				--remaining;
			}
			index.put(node, id);
			list.addNewest(node);
		} catch (RuntimeException e) {
			ClientPaths.reportError(
					"47547, " + node + ", " + id + ", " + 2 + ", "
							+ e.toString());
			throw new RuntimeException();
		}
	}
}
