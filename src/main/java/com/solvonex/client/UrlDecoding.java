/*
 * Turns one hex digit byte into its value from 0 to 15, such as 'b' to 11, and throws
 * DecoderException for any other byte.
 */
package com.solvonex.client;

public final class UrlDecoding{

	public UrlDecoding(){}
	
	public static int digitValue(byte x) throws DecoderException{
		int c = Character.digit((char) x, 16);
		if(c == -1)
			throw new DecoderException("Invalid URL encoding: not a valid digit (radix 16): " + x);
		return c;
	}
}
