package com.solvonex.client;

/**
 * Player names packed in a long, base 37: '_' is 0, 'a'..'z' 1..26, '0'..'9' 27..36.
 */
public final class NameCodec {
	private static final String CHARS = "_abcdefghijklmnopqrstuvwxyz0123456789";

	public static String decode(long name) {
		StringBuilder text = new StringBuilder();
		while (name > 0) {
			text.insert(0, CHARS.charAt((int) (name % 37)));
			name /= 37;
		}
		return text.toString();
	}

	// Upper case is folded; other characters become '_'. At most 12 characters are kept.
	public static long encode(String text) {
		long name = 0;
		for (int i = 0; i < text.length() && i < 12; i++) {
			int index = CHARS.indexOf(Character.toLowerCase(text.charAt(i)));
			name = name * 37 + Math.max(index, 0);
		}
		return name;
	}
}
