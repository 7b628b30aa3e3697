/*
 * Checks that add changes and returns the receiver, while a clone keeps the earlier values.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class Vector3Test {
	@Test
	void vectorArithmetic() {
		Vector3 v = new Vector3(7, -7, 3);
		Vector3 copy = v.clone();
		assertSame(v, v.add(new Vector3(1, 1, 1)));
		assertEquals("Vector{x=8, y=-6, z=4}", v.toString());
		assertEquals("Vector{x=7, y=-7, z=3}", copy.toString());
		assertEquals("Vector{x=1, y=1, z=1}", v.subtract(copy).toString());
		// Dividing 7, -7 and 3 by 2 truncates toward zero, giving 3, -3 and 1.
		assertEquals("Vector{x=3, y=-3, z=1}", copy.divide(2f).toString());
	}
}
