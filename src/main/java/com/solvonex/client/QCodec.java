/*
 * Encodes and decodes text in the "Q" encoded-word form. Byte-level work is in encodeBytes and
 * decodeBytes, around QuotedPrintable with a fixed set of literal bytes; the string methods hand
 * the text and a charset to the inherited encodeText, encodeTextNamed and decodeText, and the
 * Object methods accept only strings. The charset defaults to UTF-8, and spaces stay as spaces
 * unless encodeSpaceAsUnderscore is switched on.
 */
package com.solvonex.client;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.BitSet;

public final class QCodec extends EncodedWordCodec implements StringEncoder,
		StringDecoder {
	private final Charset charset;
	private static final byte SPACE = 32;
	private boolean encodeSpaceAsUnderscore;
	private static final byte UNDERSCORE = 95;
	/**
	 * Printable ASCII 32 to 126 except '=' (61), '?' (63) and '_' (95); this set is passed to
	 * QuotedPrintable as the bytes allowed to stay unescaped.
	 */
	private static final BitSet SAFE_CHARS = new BitSet(256);
	static {
		SAFE_CHARS.set(32);
		SAFE_CHARS.set(33);
		SAFE_CHARS.set(34);
		SAFE_CHARS.set(35);
		SAFE_CHARS.set(36);
		SAFE_CHARS.set(37);
		SAFE_CHARS.set(38);
		SAFE_CHARS.set(39);
		SAFE_CHARS.set(40);
		SAFE_CHARS.set(41);
		SAFE_CHARS.set(42);
		SAFE_CHARS.set(43);
		SAFE_CHARS.set(44);
		SAFE_CHARS.set(45);
		SAFE_CHARS.set(46);
		SAFE_CHARS.set(47);
		for (int i = 48; i <= 57; ++i) {
			SAFE_CHARS.set(i);
		}
		SAFE_CHARS.set(58);
		SAFE_CHARS.set(59);
		SAFE_CHARS.set(60);
		SAFE_CHARS.set(62);
		SAFE_CHARS.set(64);
		for (int i = 65; i <= 90; ++i) {
			SAFE_CHARS.set(i);
		}
		SAFE_CHARS.set(91);
		SAFE_CHARS.set(92);
		SAFE_CHARS.set(93);
		SAFE_CHARS.set(94);
		SAFE_CHARS.set(96);
		for (int i = 97; i <= 122; ++i) {
			SAFE_CHARS.set(i);
		}
		SAFE_CHARS.set(123);
		SAFE_CHARS.set(124);
		SAFE_CHARS.set(125);
		SAFE_CHARS.set(126);
	}
	@Override
	public String getEncoding() {
		return "Q";
	}
	public boolean isEncodeSpaceAsUnderscore() {
		return encodeSpaceAsUnderscore;
	}
	public void setEncodeSpaceAsUnderscore(final boolean b) {
		encodeSpaceAsUnderscore = b;
	}
	@Override
	public byte[] encodeBytes(final byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		final byte[] data = QuotedPrintable.encode(
				SAFE_CHARS, bytes);
		// Space is in SAFE_CHARS, so it reaches this point unescaped; with the flag on, "a b"
		// becomes "a_b". The array from QuotedPrintable is changed in place.
		if (encodeSpaceAsUnderscore) {
			for (int i = 0; i < data.length; ++i) {
				if (data[i] == SPACE) {
					data[i] = UNDERSCORE;
				}
			}
		}
		return data;
	}
	@Override
	public String encode(final String text) throws EncoderException {
		if (text == null) {
			return null;
		}
		return encode(text, getCharset());
	}
	public Charset getCharset() {
		return charset;
	}
	public String getCharsetName() {
		return charset.name();
	}
	@Override
	public byte[] decodeBytes(final byte[] bytes) throws DecoderException {
		if (bytes == null) {
			return null;
		}
		// The input array is copied only when it holds an underscore, so it is never modified;
		// "a_b" is decoded as "a b".
		boolean hasUnderscores = false;
		for (final byte b : bytes) {
			if (b == UNDERSCORE) {
				hasUnderscores = true;
				break;
			}
		}
		if (hasUnderscores) {
			final byte[] tmp = new byte[bytes.length];
			for (int i = 0; i < bytes.length; ++i) {
				final byte b2 = bytes[i];
				if (b2 != UNDERSCORE) {
					tmp[i] = b2;
				} else {
					tmp[i] = SPACE;
				}
			}
			return QuotedPrintable.decode(tmp);
		}
		return QuotedPrintable.decode(bytes);
	}
	@Override
	public String decode(final String text) throws DecoderException {
		if (text == null) {
			return null;
		}
		try {
			return decodeText(text);
		} catch (final UnsupportedEncodingException e) {
			// Turns the inherited method's checked charset error into the DecoderException that
			// decode declares.
			throw new DecoderException(e.getMessage(), e);
		}
	}
	@Override
	public Object encodeObject(final Object value) throws EncoderException {
		if (value == null) {
			return null;
		}
		if (value instanceof String) {
			return encode((String) value);
		}
		// Any non-null, non-String value is rejected with its class name in the message.
		throw new EncoderException(
				"Objects of type "
						+ value.getClass().getName()
						+ " cannot be encoded using Q codec");
	}
	@Override
	public Object decodeObject(final Object value) throws DecoderException {
		if (value == null) {
			return null;
		}
		if (value instanceof String) {
			return decode((String) value);
		}
		throw new DecoderException(
				"Objects of type "
						+ value.getClass().getName()
						+ " cannot be decoded using Q codec");
	}
	/**
	 * Charset.forName throws for unknown or illegal names, so a bad name fails here rather than at
	 * encode time.
	 */
	public QCodec(final String charset) {
		this(Charset.forName(charset));
	}
	public QCodec(final Charset charset) {
		encodeSpaceAsUnderscore = false;
		this.charset = charset;
	}
	public QCodec() {
		this(Charsets.UTF_8);
	}
	public String encode(final String text, final Charset charset)
			throws EncoderException {
		if (text == null) {
			return null;
		}
		return encodeText(text, charset);
	}
	public String encode(final String text, final String charset)
			throws EncoderException {
		if (text == null) {
			return null;
		}
		try {
			return encodeTextNamed(text, charset);
		} catch (final UnsupportedEncodingException e) {
			throw new EncoderException(e.getMessage(), e);
		}
	}
}
