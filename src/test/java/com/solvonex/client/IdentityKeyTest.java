/*
 * Checks that IdentityKey compares by reference: the same String instance is a duplicate in a
 * HashSet, while an equal but distinct String is not.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;
import org.junit.jupiter.api.Test;

class IdentityKeyTest {
	@Test
	void keysCompareByReference() {
		String a = new String("v");
		Set<IdentityKey> seen = new HashSet<>();
		assertTrue(seen.add(new IdentityKey(a)));
		assertFalse(seen.add(new IdentityKey(a)));
		assertTrue(seen.add(new IdentityKey(new String("v"))));
		// A key does not equal the raw value it wraps.
		assertNotEquals(new IdentityKey(a), a);
	}
}
