package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

class RuleMatcherTest {

	private static final Map<String, List<ye>> RULES = Map.of(
			"c", List.of(new ye("ch", "", "", new Phoneme("x", gj.super_)),
					new ye("c", "", "[ei]", new Phoneme("s", gj.super_)),
					new ye("c", "", "", new Phoneme("k", gj.super_))),
			"i", List.of(new ye("i", "^", "", new Phoneme("I", gj.super_)),
					new ye("i", "", "", new Phoneme("i", gj.super_))),
			"a", List.of(new ye("a", "", "", new Phoneme("a", fg.void__2(Set.of("es"))))),
			"o", List.of(new ye("o", "", "", new Phoneme("o", fg.void__2(Set.of("en"))))));

	private static String apply(String text) {
		qk builder = new qk(gj.super_);
		for (int position = 0; position < text.length();) {
			RuleMatcher matcher = new RuleMatcher(RULES, text, builder, position, 5).advance();
			position = matcher.position();
		}
		return builder.getPhonemes().isEmpty() ? null : Phoneme.textOf(builder.getPhonemes().get(0)).toString();
	}

	@Test
	void appliesTheFirstMatchingRuleOfTheSetGiven() {
		assertEquals("xika", apply("chica"));
		assertEquals("Isi", apply("ici"));
		assertEquals("kk", apply("cxc"));
	}

	@Test
	void stepsByThePatternOrByOne() {
		qk builder = new qk(gj.super_);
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
		qk builder = new qk(gj.super_);
		new RuleMatcher(RULES, "a", builder, 0, 5).advance();
		assertEquals(Set.of("es"), ((LanguageSet) builder.getPhonemes().get(0).languages).getLanguages());
		assertNull(apply("ao"));
		qk capped = new qk(gj.super_);
		new RuleMatcher(RULES, "a", capped, 0, 0).advance();
		assertTrue(capped.getPhonemes().isEmpty());
	}
}
