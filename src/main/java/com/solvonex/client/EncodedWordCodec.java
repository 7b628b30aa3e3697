package com.solvonex.client;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Base of the RFC 1522 encoded-word codecs: text is written as "=?charset?tag?data?=", where the
 * subclass gives the tag (getEncoding) and codes the data bytes (encodeBytes, decodeBytes).
 */
public abstract class EncodedWordCodec {

	protected abstract String getEncoding();

	protected abstract byte[] encodeBytes(byte[] bytes) throws EncoderException;

	protected abstract byte[] decodeBytes(byte[] bytes) throws DecoderException;

	protected String encodeText(String text, Charset charset) throws EncoderException {
		return frame(charset.name(), text.getBytes(charset));
	}

	/**
	 * An unknown charset name throws UnsupportedEncodingException.
	 */
	protected String encodeTextNamed(String text, String charsetName) throws EncoderException, UnsupportedEncodingException {
		return frame(charsetName, text.getBytes(charsetName));
	}

	private String frame(String charsetName, byte[] bytes) throws EncoderException {
		return "=?" + charsetName + "?" + getEncoding() + "?" + new String(encodeBytes(bytes), StandardCharsets.US_ASCII) + "?=";
	}

	/**
	 * Reads "=?charset?tag?data?=". A broken frame, a missing token or another codec's tag throws
	 * DecoderException; an unknown charset throws UnsupportedEncodingException.
	 */
	protected String decodeText(String text) throws DecoderException, UnsupportedEncodingException {
		if (!text.startsWith("=?") || !text.endsWith("?=") || text.length() < 4) {
			throw new DecoderException("RFC 1522 violation: malformed encoded content");
		}
		int end = text.length() - 2;
		int from = 2;
		int to = text.indexOf('?', from);
		if (to >= end) {
			throw new DecoderException("RFC 1522 violation: charset token not found");
		}
		String charset = text.substring(from, to);
		if (charset.isEmpty()) {
			throw new DecoderException("RFC 1522 violation: charset not specified");
		}
		from = to + 1;
		to = text.indexOf('?', from);
		if (to >= end) {
			throw new DecoderException("RFC 1522 violation: encoding token not found");
		}
		String tag = text.substring(from, to);
		if (!getEncoding().equalsIgnoreCase(tag)) {
			throw new DecoderException("This codec cannot decode " + tag + " encoded content");
		}
		byte[] data = text.substring(to + 1, end).getBytes(StandardCharsets.US_ASCII);
		return new String(decodeBytes(data), charset);
	}
}
