package com.solvonex.client;

/**
 * A pass over a whole PacketBuffer (PacketBuffer.encodeWithNm). Nothing in the client calls it and
 * nothing tells what it should change, so it leaves the buffer as it is.
 */
public final class nm {
	public static void void_(PacketBuffer buf) {
	}
}
