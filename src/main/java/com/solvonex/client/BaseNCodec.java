package com.solvonex.client;

import java.io.ByteArrayOutputStream;

/**
 * Base64 codec for BaseNInputStream, and the base-N logic that Base32Codec (Base32) reuses with its own alphabet. Each
 * char carries bits bits. Encoded text is padded with '=' to whole blocks and, with a positive
 * lineLength, broken into lines of lineLength chars, each ended by lineSeparator. Decoding skips
 * chars outside the alphabet (line breaks) and stops at the first '='.
 */
public class BaseNCodec {

	private static final String STANDARD = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
	private static final String URL_SAFE = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

	private final String alphabet;
	private final int bits;
	private final int lineLength;
	private final byte[] lineSeparator;

	/** Base64 without line breaks; urlSafe uses '-' and '_' in place of '+' and '/'. */
	public BaseNCodec(boolean urlSafe) {
		this(urlSafe ? URL_SAFE : STANDARD, 6, 0, null);
	}

	/** Base64 in lines of lineLength chars (one line when not positive) ended by lineSeparator. */
	public BaseNCodec(int lineLength, byte[] lineSeparator) {
		this(STANDARD, 6, lineLength, lineSeparator);
	}

	BaseNCodec(String alphabet, int bits, int lineLength, byte[] lineSeparator) {
		this.alphabet = alphabet;
		this.bits = bits;
		this.lineLength = lineLength;
		this.lineSeparator = lineSeparator;
	}

	byte[] encode(byte[] data) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int buffer = 0;
		int bufferedBits = 0;
		int chars = 0;
		for (byte b : data) {
			buffer = buffer << 8 | b & 0xff;
			bufferedBits += 8;
			while (bufferedBits >= bits) {
				bufferedBits -= bits;
				chars = put(out, alphabet.charAt(buffer >> bufferedBits & (1 << bits) - 1), chars);
			}
		}
		if (bufferedBits > 0) {
			chars = put(out, alphabet.charAt(buffer << bits - bufferedBits & (1 << bits) - 1), chars);
			// a block ends where the chars' bits fill whole bytes: 4 chars in Base64, 8 in Base32
			while (chars * bits % 8 != 0) {
				chars = put(out, '=', chars);
			}
		}
		if (lineLength > 0 && chars % lineLength != 0) {
			out.writeBytes(lineSeparator);
		}
		return out.toByteArray();
	}

	private int put(ByteArrayOutputStream out, char c, int chars) {
		out.write(c);
		chars++;
		if (lineLength > 0 && chars % lineLength == 0) {
			out.writeBytes(lineSeparator);
		}
		return chars;
	}

	byte[] decode(byte[] data) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int buffer = 0;
		int bufferedBits = 0;
		for (byte b : data) {
			if (b == '=') {
				break;
			}
			int value = alphabet.indexOf(b);
			if (value < 0) {
				continue;
			}
			buffer = buffer << bits | value;
			bufferedBits += bits;
			if (bufferedBits >= 8) {
				bufferedBits -= 8;
				out.write(buffer >> bufferedBits);
			}
		}
		return out.toByteArray();
	}
}
