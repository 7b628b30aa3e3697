package com.solvonex.client;

/**
 * A recency list of nodes: addNewest puts a node at the newest end, removeOldest takes the oldest out.
 */
public final class RecencyList {
	private final CacheNode head = new CacheNode();

	public RecencyList() {
		head.nextRecent = head;
		head.prevRecent = head;
	}

	// A node already in a list is moved, so a looked-up node becomes the newest.
	public void addNewest(CacheNode node) {
		node.unlinkRecent();
		node.prevRecent = head.prevRecent;
		node.nextRecent = head;
		node.prevRecent.nextRecent = node;
		head.prevRecent = node;
	}

	// Null when the list is empty.
	public CacheNode removeOldest() {
		CacheNode node = head.nextRecent;
		if (node == head) {
			return null;
		}
		node.unlinkRecent();
		return node;
	}
}
