package com.solvonex.client;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/** Helper for converting strings to/from bytes.
 * Each decode/encode pair uses one of the charsets of {@link Charsets}. */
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
	/** Decode bytes with {@code Charsets.ISO_8859_1}
	 * @param b A byte array
	 * @return The corresponding string */
	public static String decodeLatin1(final byte[] b)
	{
		// This calls the String constructor directly, unlike decodeUtf8, so a null array throws
		// NullPointerException instead of returning null. The same holds for decodeUsAscii,
		// decodeUtf16, decodeUtf16Be and decodeUtf16Le.
		return new String(b, Charsets.ISO_8859_1);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Encode a string with {@code Charsets.ISO_8859_1}
	 * @param s A string
	 * @return {@code s} encoded as bytes, or null if {@code s} is null */
	public static byte[] encodeLatin1(final String s)
	{
		return encode(s, Charsets.ISO_8859_1);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Decode bytes with {@code Charsets.US_ASCII}
	 * @param b A byte array
	 * @return The corresponding string */
	public static String decodeUsAscii(final byte[] b)
	{
		return new String(b, Charsets.US_ASCII);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Encode a string with {@code Charsets.US_ASCII}
	 * @param s A string
	 * @return {@code s} encoded as bytes, or null if {@code s} is null */
	public static byte[] encodeUsAscii(final String s)
	{
		return encode(s, Charsets.US_ASCII);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Decode bytes with {@code Charsets.UTF_8}
	 * @param b A byte array
	 * @return The corresponding string, or null if {@code b} is null */
	public static String decodeUtf8(final byte[] b)
	{
		return decode(b, Charsets.UTF_8);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Encode a string with {@code Charsets.UTF_8}
	 * @param s A string
	 * @return {@code s} encoded as bytes, or null if {@code s} is null */
	public static byte[] encodeUtf8(final String s)
	{
		return encode(s, Charsets.UTF_8);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Decode bytes with {@code Charsets.UTF_16}
	 * @param b A byte array
	 * @return The corresponding string */
	public static String decodeUtf16(final byte[] b)
	{
		return new String(b, Charsets.UTF_16);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Encode a string with {@code Charsets.UTF_16}
	 * @param s A string
	 * @return {@code s} encoded as bytes, or null if {@code s} is null */
	public static byte[] encodeUtf16(final String s)
	{
		return encode(s, Charsets.UTF_16);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Decode bytes with {@code Charsets.UTF_16BE}
	 * @param b A byte array
	 * @return The corresponding string */
	public static String decodeUtf16Be(final byte[] b)
	{
		return new String(b, Charsets.UTF_16BE);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Encode a string with {@code Charsets.UTF_16BE}
	 * @param s A string
	 * @return {@code s} encoded as bytes, or null if {@code s} is null */
	public static byte[] encodeUtf16Be(final String s)
	{
		return encode(s, Charsets.UTF_16BE);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Decode bytes with {@code Charsets.UTF_16LE}
	 * @param b A byte array
	 * @return The corresponding string */
	public static String decodeUtf16Le(final byte[] b)
	{
		return new String(b, Charsets.UTF_16LE);
	}

	// -----------------------------------------------------------------------------------------------------------------
	/** Encode a string with {@code Charsets.UTF_16LE}
	 * @param s A string
	 * @return {@code s} encoded as bytes, or null if {@code s} is null */
	public static byte[] encodeUtf16Le(final String s)
	{
		return encode(s, Charsets.UTF_16LE);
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
	 * Strings use String.equals. Any other pair is unequal if the lengths differ, and otherwise goes
	 * to StringRegions.regionMatches over the whole length.
	 */
	public static boolean contentEquals(final CharSequence first,
		final CharSequence second)
	{
		if (first == second)
			return true;
		else if (first == null || second == null)
			return false;
		else if (first instanceof String && second instanceof String)
			return ((String) first).equals(second);
		else
			return first.length() == second.length() && StringRegions.regionMatches(first, false, 0, second, 0, first.length());
	}
}
