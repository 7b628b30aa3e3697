/*
 * Checks a two-value pair that counts as a Map.Entry. Its equality and hash agree with the JDK
 * entry in both directions, toString wraps the parts in parentheses, and setValue is refused.
 * Sorting orders by key and then by value, with a null key first.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PairTest {

	@Test
	void pairIsAnEntryWithText() {
		Pair<String, Integer> p = Pair.of("a", 1);
		assertEquals("a", p.getKey());
		assertEquals(1, p.getValue());
		assertEquals("(a,1)", p.toString());
		assertEquals("a=1", p.format("%s=%s"));
		assertEquals(Map.entry("a", 1), p);
		assertEquals(p, Map.entry("a", 1));
		assertEquals(Map.entry("a", 1).hashCode(), p.hashCode());
		assertNotEquals(Pair.of("a", 2), p);
		// The entry hash XORs the key and value hashes, each of which is 0 when null, so an
		// all-null pair hashes to 0.
		assertEquals(0, Pair.of(null, null).hashCode());
		assertThrows(UnsupportedOperationException.class, () -> p.setValue(2));
	}

	@Test
	void ordersByKeyThenValueWithNullFirst() {
		List<Pair<String, Integer>> pairs = new ArrayList<>(List.of(Pair.of("b", 1), Pair.of("a", 2),
				Pair.of("a", 1)));
		pairs.add(Pair.of(null, 5));
		Collections.sort(pairs);
		assertEquals("[(null,5), (a,1), (a,2), (b,1)]", pairs.toString());
		assertEquals(0, Pair.of("a", 1).compareTo(Pair.of("a", 1)));
	}
}
