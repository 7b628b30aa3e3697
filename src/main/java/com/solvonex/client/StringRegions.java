/*
 * Compares len characters of two CharSequences from the given offsets, optionally ignoring case.
 */
package com.solvonex.client;

public final class StringRegions
{
    public static boolean regionMatches(CharSequence cs, boolean ignoreCase, int toffset, CharSequence other, int ooffset, int len)
    {
        // When both are Strings, the work goes to String.regionMatches.
        if (((cs instanceof String)) && ((other instanceof String))) {
            return ((String)cs).regionMatches(ignoreCase, toffset, (String)other, ooffset, len);
        }
        int i = toffset;
        int j = ooffset;
        // A len of zero or less skips the loop and returns true.
        for (int remaining = len; remaining-- > 0; ) {
            char c1 = cs.charAt(i++);
            char c2 = other.charAt(j++);
            if (c1 == c2)
                continue;
            if (!ignoreCase)
                return false;
            // A pair that differs still matches if either its upper-case forms or its lower-case
            // forms are equal.
            if ((Character.toUpperCase(c1) != Character.toUpperCase(c2)) && (Character.toLowerCase(c1) != Character.toLowerCase(c2)))
            {
                return false;
            }
        }
        return true;
    }
}
