package com.solvonex.client;

/**
 * The type of PacketBuffer.cipher. Nothing in the client reads or writes that field, so it has no
 * members.
 */
public final class PacketCipher {
}
