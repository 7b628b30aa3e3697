package com.solvonex.client;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Base of the RFC 1522 encoded-word codecs: text is written as "=?charset?tag?data?=", where the
 * subclass gives the tag (void__6) and codes the data bytes (void__4, float__2).
 */
public abstract class sd {

	protected abstract String void__6();

	protected abstract byte[] void__4(byte[] bytes) throws jd;

	protected abstract byte[] float__2(byte[] bytes) throws ci;

	protected String void__3(String text, Charset charset) throws jd {
		return frame(charset.name(), text.getBytes(charset));
	}

	/**
	 * An unknown charset name throws UnsupportedEncodingException.
	 */
	protected String void__5(String text, String charsetName) throws jd, UnsupportedEncodingException {
		return frame(charsetName, text.getBytes(charsetName));
	}

	private String frame(String charsetName, byte[] bytes) throws jd {
		return "=?" + charsetName + "?" + void__6() + "?" + new String(void__4(bytes), StandardCharsets.US_ASCII) + "?=";
	}

	/**
	 * Reads "=?charset?tag?data?=". A broken frame, a missing token or another codec's tag throws
	 * ci; an unknown charset throws UnsupportedEncodingException.
	 */
	protected String case_(String text) throws ci, UnsupportedEncodingException {
		if (!text.startsWith("=?") || !text.endsWith("?=") || text.length() < 4) {
			throw new ci("RFC 1522 violation: malformed encoded content");
		}
		int end = text.length() - 2;
		int from = 2;
		int to = text.indexOf('?', from);
		if (to >= end) {
			throw new ci("RFC 1522 violation: charset token not found");
		}
		String charset = text.substring(from, to);
		if (charset.isEmpty()) {
			throw new ci("RFC 1522 violation: charset not specified");
		}
		from = to + 1;
		to = text.indexOf('?', from);
		if (to >= end) {
			throw new ci("RFC 1522 violation: encoding token not found");
		}
		String tag = text.substring(from, to);
		if (!void__6().equalsIgnoreCase(tag)) {
			throw new ci("This codec cannot decode " + tag + " encoded content");
		}
		byte[] data = text.substring(to + 1, end).getBytes(StandardCharsets.US_ASCII);
		return new String(float__2(data), charset);
	}
}
