package com.solvonex.client;

/**
 * Base32 codec for BaseNInputStream (5 bits a char), on BaseNCodec's base-N logic.
 */
public final class Base32Codec extends BaseNCodec {

	private static final String STANDARD = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
	private static final String HEX = "0123456789ABCDEFGHIJKLMNOPQRSTUV";

	/** Base32 without line breaks; useHex picks the "extended hex" alphabet. */
	public Base32Codec(boolean useHex) {
		super(useHex ? HEX : STANDARD, 5, 0, null);
	}

	/** Base32 in lines of lineLength chars (one line when not positive) ended by lineSeparator. */
	public Base32Codec(int lineLength, byte[] lineSeparator) {
		super(STANDARD, 5, lineLength, lineSeparator);
	}
}
