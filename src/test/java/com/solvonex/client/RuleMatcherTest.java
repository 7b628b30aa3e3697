/*
 * Drives single steps of phonetic rule matching. Rules are grouped under the letter their pattern
 * starts with. advance tries the rules for the letter at the position in list order and adds the
 * phoneme of the first rule whose pattern and contexts match. It then moves past the pattern, or
 * moves one character on if nothing matched. apply repeats steps over the text with one builder
 * and returns the first phoneme's text, or null.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

class RuleMatcherTest {

	private static final Map<String, List<PhoneticRule>> RULES = Map.of(
			"c", List.of(new PhoneticRule("ch", "", "", new Phoneme("x", LanguageSets.ANY_LANGUAGE)),
					new PhoneticRule("c", "", "[ei]", new Phoneme("s", LanguageSets.ANY_LANGUAGE)),
					new PhoneticRule("c", "", "", new Phoneme("k", LanguageSets.ANY_LANGUAGE))),
			"i", List.of(new PhoneticRule("i", "^", "", new Phoneme("I", LanguageSets.ANY_LANGUAGE)),
					new PhoneticRule("i", "", "", new Phoneme("i", LanguageSets.ANY_LANGUAGE))),
			"a", List.of(new PhoneticRule("a", "", "", new Phoneme("a", AbstractLanguageSet.of(Set.of("es"))))),
			"o", List.of(new PhoneticRule("o", "", "", new Phoneme("o", AbstractLanguageSet.of(Set.of("en"))))));

	private static String apply(String text) {
		PhonemeBuilder builder = new PhonemeBuilder(LanguageSets.ANY_LANGUAGE);
		for (int position = 0; position < text.length();) {
			RuleMatcher matcher = new RuleMatcher(RULES, text, builder, position, 5).advance();
			position = matcher.position();
		}
		return builder.getPhonemes().isEmpty() ? null : Phoneme.textOf(builder.getPhonemes().get(0)).toString();
	}

	@Test
	void appliesTheFirstMatchingRuleOfTheSetGiven() {
		// In chica, ch gives x, and the i is not at the start, so it gives i. The c before a gives
		// k, then a follows.
		assertEquals("xika", apply("chica"));
		assertEquals("Isi", apply("ici"));
		// x has no rule list, so it is skipped and adds no output.
		assertEquals("kk", apply("cxc"));
	}

	@Test
	void stepsByThePatternOrByOne() {
		PhonemeBuilder builder = new PhonemeBuilder(LanguageSets.ANY_LANGUAGE);
		RuleMatcher matched = new RuleMatcher(RULES, "chx", builder, 0, 5).advance();
		assertTrue(matched.wasMatched());
		assertEquals(2, matched.position());
		assertSame(builder, matched.output());
		RuleMatcher unmatched = new RuleMatcher(RULES, "chx", builder, 2, 5).advance();
		assertFalse(unmatched.wasMatched());
		assertEquals(3, unmatched.position());
		assertThrows(NullPointerException.class, () -> new RuleMatcher(null, "a", builder, 0, 5));
	}

	@Test
	void keepsOnlyPhonemesWithLanguagesInCommon() {
		PhonemeBuilder builder = new PhonemeBuilder(LanguageSets.ANY_LANGUAGE);
		new RuleMatcher(RULES, "a", builder, 0, 5).advance();
		assertEquals(Set.of("es"), ((LanguageSet) builder.getPhonemes().get(0).languages).getLanguages());
		// a carries only es and o only en. With no language in common the branch is dropped, which
		// leaves no phonemes and so null.
		assertNull(apply("ao"));
		PhonemeBuilder capped = new PhonemeBuilder(LanguageSets.ANY_LANGUAGE);
		new RuleMatcher(RULES, "a", capped, 0, 0).advance();
		assertTrue(capped.getPhonemes().isEmpty());
	}
}
