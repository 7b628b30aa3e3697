/*
 * Builds a four-character phonetic code: the input's first letter followed by up to three digits
 * looked up in a mapping indexed by offset from 'A'. encodeString upper-cases the input through
 * SoundexHelpers, then walks it with encodeAt, which gets each code from mapChar and applies the
 * H/W rule.
 */
package com.solvonex.client;

public final class PhoneticEncoder implements StringEncoder
{

	private final char[] mapping;
	@Deprecated
	private int size = 4;

	public static final String DEFAULT_MAPPING_STRING = "01230120022455012623010202";

	private static final char[] DEFAULT_MAPPING = DEFAULT_MAPPING_STRING.toCharArray();

	@SuppressWarnings("JavaDoc")
	public static final PhoneticEncoder INSTANCE = new PhoneticEncoder();

	public int difference(String s1, String s2) throws EncoderException
	{
		return SoundexHelpers.difference(this, s1, s2);
	}

	// A code separated from an equal code (or from H/W) only by H or W is dropped.
	private char encodeAt(final String s, final int index)
	{
		char current = mapChar(s.charAt(index));
		if (index > 1 && current != '0')
		{
			final char prev = s.charAt(index - 1);
			if ('H' == prev || 'W' == prev)
			{
				final char first = s.charAt(index - 2);
				final char firstCode = mapChar(first);
				if (firstCode == current || 'H' == first || 'W' == first)
				{
					// The char value 0 (not '0') makes encodeString skip this letter without
					// touching last, so the earlier equal code still suppresses a repeat.
					current = 0;
				}
			}
		}
		return current;
	}

	public Object encodeObject(Object str) throws EncoderException
	{
		if (!(str instanceof String))
		{
			throw new EncoderException("Parameter supplied to Soundex " +
				"encode is not of type java.lang.String");
		}
		return encodeString((String) str);
	}


	public PhoneticEncoder()
	{
		this.mapping = DEFAULT_MAPPING;
	}

	public PhoneticEncoder(final String mapping)
	{
		this.mapping = mapping.toCharArray();
	}

	/**
	 * Copied so later changes to the caller's array do not alter this encoder's mapping.
	 */
	public PhoneticEncoder(final char[] mapping)
	{
		this.mapping = new char[mapping.length];
		System.arraycopy(mapping, 0, this.mapping, 0, mapping.length);
	}

	public String encode(String str)
	{
		return encodeString(str);
	}

	public String encodeString(String str)
	{
		if (str == null)
			return null;

		str = SoundexHelpers.lettersUpperCase(str);

		final int length = str.length();
		if (length == 0)
			return str;

		// Slots never filled stay '0', so a one-letter input such as "A" encodes to "A000".
		final char out[] = {'0', '0', '0', '0'};
		out[0] = str.charAt(0);

		// Seeding last with the first letter's code keeps an immediately following letter with the
		// same code from being written.
		char last = encodeAt(str, 0);
		int i = 1, n = 1;
		while (i < length && n < out.length)
		{
			final char mapped = encodeAt(str, i++);
			if (mapped != 0)
			{
				// A '0' code is never written but still replaces last, so equal codes separated by
				// such a letter are both written.
				if (mapped != '0' && mapped != last)
					out[n++] = mapped;
				last = mapped;
			}
		}

		return new String(out);
	}

	private char mapChar(final char ch)
	{
		final int index = ch - 65;
		// Characters below 'A' or past the end of the mapping throw IllegalArgumentException
		// instead of indexing out of range.
		if (index < 0 || index >= getMapping().length)
		{
			throw new IllegalArgumentException("The character is not mapped: " + ch);
		}
		else
		{
			return getMapping()[index];
		}
	}

	@Deprecated
	public int getSize()
	{
		return size;
	}

	@Deprecated
	public void setSize(final int size)
	{
		this.size = size;
	}

	private char[] getMapping()
	{
		return mapping;
	}

}
