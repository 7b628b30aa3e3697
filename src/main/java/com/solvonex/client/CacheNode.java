package com.solvonex.client;

/**
 * A node that can sit in a hash chain (through LinkNode's key, prev and next) and in a recency
 * list (through its own pair of links) at the same time.
 */
public class CacheNode extends LinkNode {
	public CacheNode nextRecent;
	public CacheNode prevRecent;

	/**
	 * Takes the node out of its recency list; an unlinked node is left as it is.
	 */
	public final void unlinkRecent() {
		if (nextRecent != null) {
			nextRecent.prevRecent = prevRecent;
			prevRecent.nextRecent = nextRecent;
			prevRecent = null;
			nextRecent = null;
		}
	}
}
