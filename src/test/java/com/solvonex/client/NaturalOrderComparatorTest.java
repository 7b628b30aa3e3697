/*
 * Checks that NaturalOrderComparator sorts Comparable values by compareTo and throws
 * ClassCastException for a value that is not Comparable.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class NaturalOrderComparatorTest {
	@Test
	@SuppressWarnings("unchecked")
	void sortsByNaturalOrder() {
		List<Object> list = new ArrayList<>(List.of("b", "c", "a"));
		list.sort(new NaturalOrderComparator());
		assertEquals(List.of("a", "b", "c"), list);
		assertThrows(ClassCastException.class, () -> new NaturalOrderComparator().compare(new Object(), "a"));
	}
}
