package com.solvonex.client;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.BitSet;

public final class QCodec extends sd implements e,
		h {
	private final Charset charset;
	private static final byte SPACE = 32;
	private boolean encodeSpaceAsUnderscore;
	private static final byte UNDERSCORE = 95;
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
	public String void__6() {
		return "Q";
	}
	public boolean isEncodeSpaceAsUnderscore() {
		return encodeSpaceAsUnderscore;
	}
	public void setEncodeSpaceAsUnderscore(final boolean b) {
		encodeSpaceAsUnderscore = b;
	}
	@Override
	public byte[] void__4(final byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		final byte[] data = dg.void__13(
				SAFE_CHARS, bytes);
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
	public String void_(final String pString) throws jd {
		if (pString == null) {
			return null;
		}
		return encode(pString, getCharset());
	}
	public Charset getCharset() {
		return charset;
	}
	public String getCharsetName() {
		return charset.name();
	}
	@Override
	public byte[] float__2(final byte[] bytes) throws ci {
		if (bytes == null) {
			return null;
		}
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
			return dg.case_(tmp);
		}
		return dg.case_(bytes);
	}
	@Override
	public String float__3(final String pString) throws ci {
		if (pString == null) {
			return null;
		}
		try {
			return case_(pString);
		} catch (final UnsupportedEncodingException e) {
			throw new ci(e.getMessage(), e);
		}
	}
	@Override
	public Object void__2(final Object pObject) throws jd {
		if (pObject == null) {
			return null;
		}
		if (pObject instanceof String) {
			return void_((String) pObject);
		}
		throw new jd(
				"Objects of type "
						+ pObject.getClass().getName()
						+ " cannot be encoded using Q codec");
	}
	@Override
	public Object float_(final Object pObject) throws ci {
		if (pObject == null) {
			return null;
		}
		if (pObject instanceof String) {
			return float__3((String) pObject);
		}
		throw new ci(
				"Objects of type "
						+ pObject.getClass().getName()
						+ " cannot be decoded using Q codec");
	}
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
	public String encode(final String pString, final Charset charset)
			throws jd {
		if (pString == null) {
			return null;
		}
		return void__3(pString, charset);
	}
	public String encode(final String pString, final String charset)
			throws jd {
		if (pString == null) {
			return null;
		}
		try {
			return void__5(pString, charset);
		} catch (final UnsupportedEncodingException e) {
			throw new jd(e.getMessage(), e);
		}
	}
}
