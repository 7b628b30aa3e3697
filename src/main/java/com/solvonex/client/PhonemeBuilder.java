package com.solvonex.client;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the phonemes of a text as rules are applied: RuleMatcher hands each matched rule's
 * phoneme to append.
 */
public final class PhonemeBuilder {

	private List<Phoneme> phonemes = new ArrayList<>();

	/**
	 * Starts from one empty phoneme holding for the given languages.
	 */
	public PhonemeBuilder(AbstractLanguageSet languages) {
		phonemes.add(new Phoneme("", languages));
	}

	/**
	 * Appends the phoneme to each phoneme built so far whose languages overlap its own; the
	 * joined phoneme holds for the common languages only. Phonemes with no common language are
	 * dropped, and at most max are kept.
	 */
	public void append(Phoneme phoneme, int max) {
		List<Phoneme> joined = new ArrayList<>();
		for (Phoneme left : phonemes) {
			AbstractLanguageSet languages = left.languages.intersection(phoneme.languages);
			if (!languages.isEmpty() && joined.size() < max) {
				joined.add(new Phoneme(Phoneme.textOf(left).toString() + Phoneme.textOf(phoneme), languages));
			}
		}
		phonemes = joined;
	}

	public List<Phoneme> getPhonemes() {
		return phonemes;
	}
}
