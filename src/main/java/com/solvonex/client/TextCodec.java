package com.solvonex.client;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/** Helper for converting strings to/from bytes.
 * Each decode/encode pair uses the charset in the {@code zl} field of the same name. */
public final class TextCodec
{
	/**
	 * Turns the checked exception into an unchecked one so callers need no throws clause. Only the
	 * cause's text goes into the message.
	 */
	private static IllegalStateException unsupportedCharset(final String charset,
		final UnsupportedEncodingException cause)
	{
		return new IllegalStateException(charset + ": " + cause);
	}

	/**
	 * Null passes through as null. The Charset overload throws no checked exception and replaces
	 * unmappable characters instead of failing.
	 */
	private static byte[] encode(final String s,
		final Charset charset)
	{
		if (s == null)
			return null;
		else
			return s.getBytes(charset);
	}

	/**
	 * Null passes through as null. Malformed bytes become replacement characters rather than an
	 * exception.
	 */
	private static String decode(final byte[] b,
		final Charset charset)
	{
		if (b == null)
			return null;
		else
			return new String(b, charset);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Decode bytes with {@code zl.new_}
	 * @param b A byte array
	 * @return The corresponding string */
	public static String decodeNew(final byte[] b)
	{
		// This calls the String constructor directly, unlike decodeCase, so a null array throws
		// NullPointerException instead of returning null. The same holds for decodeByte,
		// decodeSuper, decodeLong and decodeGoto.
		return new String(b, zl.new_);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Encode a string with {@code zl.new_}
	 * @param s A string
	 * @return {@code s} encoded as bytes, or null if {@code s} is null */
	public static byte[] encodeNew(final String s)
	{
		return encode(s, zl.new_);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Decode bytes with {@code zl.byte_}
	 * @param b A byte array
	 * @return The corresponding string */
	public static String decodeByte(final byte[] b)
	{
		return new String(b, zl.byte_);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Encode a string with {@code zl.byte_}
	 * @param s A string
	 * @return {@code s} encoded as bytes, or null if {@code s} is null */
	public static byte[] encodeByte(final String s)
	{
		return encode(s, zl.byte_);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Decode bytes with {@code zl.case_}
	 * @param b A byte array
	 * @return The corresponding string, or null if {@code b} is null */
	public static String decodeCase(final byte[] b)
	{
		return decode(b, zl.case_);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Encode a string with {@code zl.case_}
	 * @param s A string
	 * @return {@code s} encoded as bytes, or null if {@code s} is null */
	public static byte[] encodeCase(final String s)
	{
		return encode(s, zl.case_);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Decode bytes with {@code zl.super_}
	 * @param b A byte array
	 * @return The corresponding string */
	public static String decodeSuper(final byte[] b)
	{
		return new String(b, zl.super_);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Encode a string with {@code zl.super_}
	 * @param s A string
	 * @return {@code s} encoded as bytes, or null if {@code s} is null */
	public static byte[] encodeSuper(final String s)
	{
		return encode(s, zl.super_);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Decode bytes with {@code zl.long_}
	 * @param b A byte array
	 * @return The corresponding string */
	public static String decodeLong(final byte[] b)
	{
		return new String(b, zl.long_);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Encode a string with {@code zl.long_}
	 * @param s A string
	 * @return {@code s} encoded as bytes, or null if {@code s} is null */
	public static byte[] encodeLong(final String s)
	{
		return encode(s, zl.long_);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Decode bytes with {@code zl.goto_}
	 * @param b A byte array
	 * @return The corresponding string */
	public static String decodeGoto(final byte[] b)
	{
		return new String(b, zl.goto_);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Encode a string with {@code zl.goto_}
	 * @param s A string
	 * @return {@code s} encoded as bytes, or null if {@code s} is null */
	public static byte[] encodeGoto(final String s)
	{
		return encode(s, zl.goto_);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Decode bytes with the named charset
	 * @param b A byte array
	 * @param charset The charset name
	 * @return The corresponding string, or null if {@code b} is null */
	public static String decodeNamed(final byte[] b,
		final String charset)
	{
		// The null check comes before the charset lookup, so null input returns null even for an
		// unknown charset name.
		if (b == null)
			return null;
		else
			try
			{
				return new String(b, charset);
			}
			catch (final UnsupportedEncodingException cause)
			{
				// An unknown or unsupported charset name surfaces as IllegalStateException.
				throw unsupportedCharset(charset, cause);
			}
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Encode a string with the named charset
	 * @param s A string
	 * @param charset The charset name
	 * @return {@code s} encoded as bytes, or null if {@code s} is null */
	public static byte[] encodeNamed(final String s,
		final String charset)
	{
		// The null check comes before the charset lookup, so null input returns null even for an
		// unknown charset name.
		if (s == null)
			return null;
		else
			try
			{
				return s.getBytes(charset);
			}
			catch (final UnsupportedEncodingException cause)
			{
				throw unsupportedCharset(charset, cause);
			}
	}

	/**
	 * Identical references, including two nulls, are equal, and a single null is unequal. Two
	 * Strings use String.equals. Any other pair goes to ue.void_ with the longer length, e.g.
	 * "abc" against a two-character builder passes 3.
	 */
	public static boolean contentEquals(final CharSequence i,
		final CharSequence j)
	{
		if (i == j)
			return true;
		else if (i == null || j == null)
			return false;
		else if (i instanceof String && j instanceof String)
			return ((String) i).equals(j);
		else
			return ue.void_(i, false, 0, j, 0, Math.max(i.length(), j.length()));
	}
}
