package com.solvonex.client;

/**
 * A phoneme: its text and the languages it holds for. ge orders phonemes by their text.
 */
public final class dk {

	private final CharSequence text;
	final fg languages;

	public dk(CharSequence text, fg languages) {
		this.text = text;
		this.languages = languages;
	}

	public static CharSequence void__3(dk phoneme) {
		return phoneme.text;
	}
}
