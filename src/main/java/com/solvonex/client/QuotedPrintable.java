package com.solvonex.client;

import java.io.ByteArrayOutputStream;
import java.util.BitSet;

/**
 * Quoted-printable byte coding, as used by QCodec.
 */
final class QuotedPrintable {

	private QuotedPrintable() {
	}

	/**
	 * Copies the bytes set in printable and writes every other byte as '=' and two upper-case hex
	 * digits. No soft line breaks are added. The result is always a new array.
	 */
	static byte[] encode(BitSet printable, byte[] bytes) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte b : bytes) {
			int value = b & 0xFF;
			if (printable.get(value)) {
				out.write(value);
			} else {
				out.write('=');
				out.write(Character.toUpperCase(Character.forDigit(value >> 4, 16)));
				out.write(Character.toUpperCase(Character.forDigit(value & 0xF, 16)));
			}
		}
		return out.toByteArray();
	}

	/**
	 * Turns each "=XY" back into the byte 0xXY. "=" before a CR is a soft line break and is
	 * skipped; bare CR and LF are dropped. A bad hex digit or a cut-off escape throws DecoderException.
	 */
	static byte[] decode(byte[] bytes) throws DecoderException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int n = 0; n < bytes.length; n++) {
			byte b = bytes[n];
			if (b == '=') {
				if (n + 1 < bytes.length && bytes[n + 1] == '\r') {
					n++;
				} else if (n + 2 < bytes.length) {
					out.write((UrlDecoding.digitValue(bytes[n + 1]) << 4) + UrlDecoding.digitValue(bytes[n + 2]));
					n += 2;
				} else {
					throw new DecoderException("Invalid quoted-printable encoding");
				}
			} else if (b != '\r' && b != '\n') {
				out.write(b);
			}
		}
		return out.toByteArray();
	}
}
