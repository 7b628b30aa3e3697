package com.solvonex.client;

/**
 * A hash index of nodes by long key, one circular chain per bucket.
 */
public final class NodeTable {
	private final LinkNode[] buckets = new LinkNode[1024];

	public NodeTable() {
		for (int i = 0; i < buckets.length; i++) {
			LinkNode bucket = buckets[i] = new LinkNode();
			bucket.next = bucket;
			bucket.prev = bucket;
		}
	}

	// Null when nothing is stored under the key.
	public CacheNode get(long key) {
		LinkNode bucket = buckets[(int) (key & (buckets.length - 1))];
		for (LinkNode node = bucket.next; node != bucket; node = node.next) {
			if (node.key == key) {
				return (CacheNode) node;
			}
		}
		return null;
	}

	// Sets the node's key and links it at the end of its bucket.
	public void put(CacheNode node, long key) {
		node.unlink();
		LinkNode bucket = buckets[(int) (key & (buckets.length - 1))];
		node.key = key;
		node.prev = bucket.prev;
		node.next = bucket;
		node.prev.next = node;
		bucket.prev = node;
	}
}
