package com.solvonex.client;

/**
 * A recency list of nodes: void_ puts a node at the newest end, case_ takes the oldest out.
 */
public final class ml {
	private final qh head = new qh();

	public ml() {
		head.nextRecent = head;
		head.prevRecent = head;
	}

	// A node already in a list is moved, so a looked-up node becomes the newest.
	public void void_(qh node) {
		node.float_();
		node.prevRecent = head.prevRecent;
		node.nextRecent = head;
		node.prevRecent.nextRecent = node;
		head.prevRecent = node;
	}

	// Null when the list is empty.
	public qh case_() {
		qh node = head.nextRecent;
		if (node == head) {
			return null;
		}
		node.float_();
		return node;
	}
}
