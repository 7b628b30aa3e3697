package com.solvonex.client;

/**
 * A phoneme: its text and the languages it holds for. PhonemeComparator orders phonemes by their text.
 */
public final class Phoneme {

	private final CharSequence text;
	final AbstractLanguageSet languages;

	public Phoneme(CharSequence text, AbstractLanguageSet languages) {
		this.text = text;
		this.languages = languages;
	}

	public static CharSequence textOf(Phoneme phoneme) {
		return phoneme.text;
	}
}
