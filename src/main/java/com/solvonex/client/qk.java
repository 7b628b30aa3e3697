package com.solvonex.client;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the phonemes of a text as rules are applied: RuleMatcher hands each matched rule's
 * phoneme to void__4.
 */
public final class qk {

	private List<dk> phonemes = new ArrayList<>();

	/**
	 * Starts from one empty phoneme holding for the given languages.
	 */
	public qk(fg languages) {
		phonemes.add(new dk("", languages));
	}

	/**
	 * Appends the phoneme to each phoneme built so far whose languages overlap its own; the
	 * joined phoneme holds for the common languages only. Phonemes with no common language are
	 * dropped, and at most max are kept.
	 */
	public void void__4(dk phoneme, int max) {
		List<dk> joined = new ArrayList<>();
		for (dk left : phonemes) {
			fg languages = left.languages.float__2(phoneme.languages);
			if (!languages.void__5() && joined.size() < max) {
				joined.add(new dk(dk.void__3(left).toString() + dk.void__3(phoneme), languages));
			}
		}
		phonemes = joined;
	}

	public List<dk> getPhonemes() {
		return phonemes;
	}
}
