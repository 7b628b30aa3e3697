/*
 * Turns a word into a phonetic code string: its first character after
 * SoundexHelpers.lettersUpperCase, then one mapping character per letter, with a repeated
 * character kept once when the copies sit next to each other. The mapping holds one character per
 * letter A to Z and comes from a string, a copied array, or the shared default.
 */
package com.solvonex.client;

public final class RefinedSoundex implements StringEncoder {
    private static final char[] DEFAULT_MAPPING = "01360240043788015936020505".toCharArray();
    public static final String DEFAULT_MAPPING_STRING = "01360240043788015936020505";
    public static final RefinedSoundex INSTANCE = new RefinedSoundex();
    private final char[] mapping;

    public RefinedSoundex() {
        this.mapping = DEFAULT_MAPPING;
    }

    public RefinedSoundex(String mapping) {
        this.mapping = mapping.toCharArray();
    }

    public RefinedSoundex(char[] mapping) {
        this.mapping = new char[mapping.length];
        System.arraycopy(mapping, 0, this.mapping, 0, mapping.length);
    }

    public int difference(String s1, String s2) throws EncoderException {
        return SoundexHelpers.difference(this, s1, s2);
    }

    @Override
    public Object encodeObject(Object value) throws EncoderException {
        if (!(value instanceof String)) {
            throw new EncoderException("Parameter supplied to RefinedSoundex encode is not of type java.lang.String");
        }
        return this.encodeString((String) value);
    }

    public String encodeString(String s) {
        if (s == null) {
            return null;
        }
        s = SoundexHelpers.lettersUpperCase(s);
        if (s.length() == 0) {
            return s;
        }
        StringBuilder outSb = new StringBuilder();
        outSb.append(s.charAt(0));

        // skip consecutive duplicate codes; code 0 (non-letter) is dropped
        char last = '*';
        // The loop starts at 0, so the first letter is written twice: once as itself above and
        // once as its code. A non-letter sets last to 0, so when the same code appears on both
        // sides of it, that code is written twice.
        for (int i = 0; i < s.length(); i++) {
            char current = this.soundexChar(s.charAt(i));
            if (current != last) {
                if (current != 0) {
                    outSb.append(current);
                }
                last = current;
            }
        }

        return outSb.toString();
    }

    @Override
    public String encode(String s) {
        return encodeString(s);
    }

    public char soundexChar(char c) {
        if (!Character.isLetter(c)) {
            return 0;
        }

        // The upper-cased letter minus 65 indexes the mapping, so 'A' reads slot 0 and 'Z' reads
        // slot 25. The digit '0' is not the char value 0, so letters mapped to it are still
        // appended.
        return mapping[Character.toUpperCase(c) - 65];
    }
}
