package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.NoSuchElementException;
import java.util.Set;
import org.junit.jupiter.api.Test;

class LanguageSetTest {

	private static LanguageSet of(String... languages) {
		return (LanguageSet) fg.void__2(Set.of(languages));
	}

	@Test
	void unionAndIntersection() {
		fg both = of("de", "en").void__4(of("en", "fr"));
		assertEquals(Set.of("de", "en", "fr"), ((LanguageSet) both).getLanguages());
		fg common = of("de", "en").float__2(of("en", "fr"));
		assertTrue(common.float_());
		assertEquals("en", common.void__3());
		assertTrue(common.void_("en"));
		assertFalse(common.void_("de"));
		assertSame(gj.byte_, of("de").float__2(of("fr")));
	}

	@Test
	void noneAndAnyAreSingleSetsComparedByIdentity() {
		LanguageSet de = of("de");
		assertSame(gj.byte_, fg.void__2(Set.of()));
		assertSame(de, de.void__4(gj.byte_));
		assertSame(gj.super_, de.void__4(gj.super_));
		assertSame(gj.byte_, de.float__2(gj.byte_));
		assertSame(de, de.float__2(gj.super_));

		assertSame(de, gj.byte_.void__4(de));
		assertSame(gj.byte_, gj.byte_.float__2(de));
		assertSame(gj.super_, gj.super_.void__4(de));
		assertSame(de, gj.super_.float__2(de));

		assertTrue(gj.byte_.void__5());
		assertFalse(gj.byte_.void_("de"));
		assertFalse(gj.super_.void__5());
		assertTrue(gj.super_.void_("de"));
		assertEquals("NO_LANGUAGES", gj.byte_.toString());
		assertEquals("ANY_LANGUAGE", gj.super_.toString());
		assertThrows(NoSuchElementException.class, gj.byte_::void__3);
		assertThrows(NoSuchElementException.class, gj.super_::void__3);
	}
}
