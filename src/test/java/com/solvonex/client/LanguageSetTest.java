/*
 * Checks the algebra of language sets. AbstractLanguageSet.of builds a LanguageSet from names, or
 * returns the shared NO_LANGUAGES for an empty set. union and intersection return existing
 * instances where possible. NO_LANGUAGES and ANY_LANGUAGE act as the empty set and the set of all
 * languages, and callers can compare them by identity.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.NoSuchElementException;
import java.util.Set;
import org.junit.jupiter.api.Test;

class LanguageSetTest {

	/**
	 * The cast holds because every set the tests pass here is non-empty.
	 */
	private static LanguageSet of(String... languages) {
		return (LanguageSet) AbstractLanguageSet.of(Set.of(languages));
	}

	@Test
	void unionAndIntersection() {
		AbstractLanguageSet both = of("de", "en").union(of("en", "fr"));
		assertEquals(Set.of("de", "en", "fr"), ((LanguageSet) both).getLanguages());
		AbstractLanguageSet common = of("de", "en").intersection(of("en", "fr"));
		// Only "en" is common to both sets, so the result holds one element, which getAny returns.
		assertTrue(common.isSingleton());
		assertEquals("en", common.getAny());
		assertTrue(common.contains("en"));
		assertFalse(common.contains("de"));
		// A disjoint intersection returns the shared NO_LANGUAGES instance, not a new empty set.
		assertSame(LanguageSets.NO_LANGUAGES, of("de").intersection(of("fr")));
	}

	@Test
	void noneAndAnyAreSingleSetsComparedByIdentity() {
		LanguageSet de = of("de");
		assertSame(LanguageSets.NO_LANGUAGES, AbstractLanguageSet.of(Set.of()));
		// NO_LANGUAGES is neutral for union and ANY_LANGUAGE absorbs it; the roles swap for
		// intersection, and in each case an operand is returned as it is.
		assertSame(de, de.union(LanguageSets.NO_LANGUAGES));
		assertSame(LanguageSets.ANY_LANGUAGE, de.union(LanguageSets.ANY_LANGUAGE));
		assertSame(LanguageSets.NO_LANGUAGES, de.intersection(LanguageSets.NO_LANGUAGES));
		assertSame(de, de.intersection(LanguageSets.ANY_LANGUAGE));

		assertSame(de, LanguageSets.NO_LANGUAGES.union(de));
		assertSame(LanguageSets.NO_LANGUAGES, LanguageSets.NO_LANGUAGES.intersection(de));
		assertSame(LanguageSets.ANY_LANGUAGE, LanguageSets.ANY_LANGUAGE.union(de));
		assertSame(de, LanguageSets.ANY_LANGUAGE.intersection(de));

		assertTrue(LanguageSets.NO_LANGUAGES.isEmpty());
		assertFalse(LanguageSets.NO_LANGUAGES.contains("de"));
		assertFalse(LanguageSets.ANY_LANGUAGE.isEmpty());
		assertTrue(LanguageSets.ANY_LANGUAGE.contains("de"));
		assertEquals("NO_LANGUAGES", LanguageSets.NO_LANGUAGES.toString());
		assertEquals("ANY_LANGUAGE", LanguageSets.ANY_LANGUAGE.toString());
		// Neither special set has a single element to give, so getAny throws.
		assertThrows(NoSuchElementException.class, LanguageSets.NO_LANGUAGES::getAny);
		assertThrows(NoSuchElementException.class, LanguageSets.ANY_LANGUAGE::getAny);
	}
}
