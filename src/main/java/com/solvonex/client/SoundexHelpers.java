package com.solvonex.client;

import java.util.Locale;

/**
 * Helpers shared by the two Soundex encoders (PhoneticEncoder and RefinedSoundex).
 */
final class SoundexHelpers {

	private SoundexHelpers() {
	}

	/**
	 * Keeps only the letters, upper-cased.
	 */
	static String lettersUpperCase(String text) {
		StringBuilder letters = new StringBuilder(text.length());
		for (int n = 0; n < text.length(); n++) {
			if (Character.isLetter(text.charAt(n))) {
				letters.append(text.charAt(n));
			}
		}
		return letters.toString().toUpperCase(Locale.ENGLISH);
	}

	/**
	 * Encodes both strings and counts the positions, up to the shorter code, holding the same
	 * character. A null code gives 0.
	 */
	static int difference(StringEncoder encoder, String s1, String s2) throws EncoderException {
		String code1 = encoder.encode(s1);
		String code2 = encoder.encode(s2);
		if (code1 == null || code2 == null) {
			return 0;
		}
		int same = 0;
		for (int n = 0; n < Math.min(code1.length(), code2.length()); n++) {
			if (code1.charAt(n) == code2.charAt(n)) {
				same++;
			}
		}
		return same;
	}
}
