/*
 * Checks that ClassHierarchy yields a class and then each superclass up to Object, that each call
 * to iterator starts a fresh walk, and that a null class gives an empty walk.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

class ClassHierarchyTest {

	@Test
	void iteratesTheClassAndItsSuperclasses() {
		ClassHierarchy hierarchy = new ClassHierarchy(Integer.class);
		List<Class<?>> seen = new ArrayList<>();
		for (Class<?> c : hierarchy) {
			seen.add(c);
		}
		assertEquals(List.of(Integer.class, Number.class, Object.class), seen);
		// each iterator starts again from the class
		Iterator<Class<?>> first = hierarchy.iterator();
		first.next();
		assertEquals(Integer.class, hierarchy.iterator().next());
		// Taking an element from the second iterator did not move the first one, so the two keep
		// separate positions.
		assertEquals(Number.class, first.next());
	}

	@Test
	void endsAfterObjectAndCannotRemove() {
		Iterator<Class<?>> it = new ClassHierarchy(Object.class).iterator();
		assertTrue(it.hasNext());
		assertEquals(Object.class, it.next());
		assertFalse(it.hasNext());
		assertThrows(UnsupportedOperationException.class, it::remove);
		assertFalse(new ClassHierarchy(null).iterator().hasNext());
	}
}
