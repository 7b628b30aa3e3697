/*
 * Phonemes sort by their text, character by character, and a text comes before any longer text
 * that begins with it, so the empty text leads. The last check shows that neither the language set
 * nor a String or StringBuilder source changes the order.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class PhonemeComparatorTest {

	@Test
	void ordersPhonemesByTextWithPrefixesFirst() {
		List<Phoneme> phonemes = new ArrayList<>();
		for (String text : new String[] { "b", "abc", "ab", "" }) {
			phonemes.add(new Phoneme(text, LanguageSets.ANY_LANGUAGE));
		}
		phonemes.sort(new PhonemeComparator());
		List<String> texts = new ArrayList<>();
		phonemes.forEach(phoneme -> texts.add(Phoneme.textOf(phoneme).toString()));
		assertEquals(List.of("", "ab", "abc", "b"), texts);
		assertEquals(0, new PhonemeComparator().compare(new Phoneme("ab", LanguageSets.ANY_LANGUAGE), new Phoneme(new StringBuilder("ab"), LanguageSets.NO_LANGUAGES)));
	}
}
