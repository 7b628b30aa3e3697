/*
 * Node of a doubly linked list with a long key; unlink splices it out when next is set.
 */
package com.solvonex.client;

public class LinkNode
{

	public long key;
	public LinkNode prev;
	public LinkNode next;

	public final void unlink()
	{
		if (next != null)
		{
			next.prev = prev;
			prev.next = next;
			prev = null;
			next = null;
		}
	}
}
