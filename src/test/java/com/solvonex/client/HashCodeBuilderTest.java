/*
 * Tests HashCodeBuilder's fluent appends and its reflection helpers. Every append computes total ×
 * multiplier + value, starting from 17 and 37 unless other odd numbers are given. Reflection skips
 * static, transient (unless asked) and @FieldMarker fields. A registry stops cycles and is empty
 * again after each top-level call.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class HashCodeBuilderTest {

	/**
	 * Only a counts by default: t is transient, s is static and marked carries the marker.
	 */
	static class Holder {
		int a = 1;
		transient int t = 7;
		static int s = 9;
		@FieldMarker
		int marked = 4;
	}

	static class Child extends Holder {
		int c = 2;
	}

	/**
	 * hashCode calls the reflection helper on itself, so the two Rings form a cycle.
	 */
	static class Ring {
		Ring other;
		int v;

		Ring(int v) {
			this.v = v;
		}

		@Override
		public int hashCode() {
			return HashCodeBuilder.reflectionHashCodeWithTransients(this, false);
		}
	}

	@Test
	void fluentAppendsAccumulate() {
		// 17 × 37 + 5 = 634.
		assertEquals(634, new HashCodeBuilder().appendHashCode(5).toHashCode());
		// true adds 0 and false adds 1: 629 and 630.
		assertEquals(629, new HashCodeBuilder().appendBoolean(true).toHashCode());
		assertEquals(630, new HashCodeBuilder().appendBoolean(false).toHashCode());
		// A long adds its high and low halves XORed: 1 ^ 5 = 4.
		assertEquals(17 * 37 + 4, new HashCodeBuilder().appendLong(0x1_0000_0005L).toHashCode());
		// appendObject on an int[] hashes its elements like appendIntArray.
		assertEquals(new HashCodeBuilder().appendIntArray(new int[] { 1, 2 }).toHashCode(), new HashCodeBuilder().appendObject(new int[] { 1, 2 }).toHashCode());
		// An object array appends each element in turn, nested arrays included.
		assertEquals(new HashCodeBuilder().appendObject("a").appendObject(new int[] { 3 }).toHashCode(),
				new HashCodeBuilder().appendObjectArray(new Object[] { "a", new int[] { 3 } }).toHashCode());
		// null costs one multiply, an empty array nothing
		assertEquals(629, new HashCodeBuilder().appendIntArray(null).toHashCode());
		assertEquals(17, new HashCodeBuilder().appendIntArray(new int[0]).toHashCode());
		assertEquals(629, new HashCodeBuilder().appendObject(null).toHashCode());
		// Doubles are hashed by their bit pattern, so 0.0 and -0.0 differ.
		assertNotEquals(new HashCodeBuilder().appendDouble(0.0).toHashCode(), new HashCodeBuilder().appendDouble(-0.0).toHashCode());
		// 3 × 5 + 1 = 16; hashCode and build both return the built value.
		HashCodeBuilder builder = new HashCodeBuilder(3, 5).appendInt(1);
		assertEquals(16, builder.hashCode());
		assertEquals(16, builder.build());
	}

	@Test
	void evenStartOrMultiplierIsRefused() {
		assertEquals("HashCodeBuilder requires an odd initial value",
				assertThrows(IllegalArgumentException.class, () -> new HashCodeBuilder(2, 37)).getMessage());
		assertEquals("HashCodeBuilder requires an odd multiplier",
				assertThrows(IllegalArgumentException.class, () -> new HashCodeBuilder(17, 0)).getMessage());
		// -3 is odd, so it is accepted and returned unchanged.
		assertEquals(-3, new HashCodeBuilder(-3, 37).toHashCode());
	}

	@Test
	void reflectionSkipsStaticsMarkedExcludedAndTransients() {
		Holder h = new Holder();
		assertEquals(17 * 37 + 1, HashCodeBuilder.reflectionHashCodeWithTransients(h, false));
		// With transients, t adds on: 630 × 37 + 7.
		assertEquals((17 * 37 + 1) * 37 + 7, HashCodeBuilder.reflectionHashCodeWithTransients(h, true));
		assertEquals(HashCodeBuilder.reflectionHashCodeWithTransients(h, false), HashCodeBuilder.seededReflectionHashCode(17, 37, h));
		assertEquals(17, HashCodeBuilder.reflectionHashCodeExcluding(h, "a"));
		assertEquals(17, HashCodeBuilder.reflectionHashCodeExcludingAll(h, List.of("a")));
		// A null exclusion list excludes nothing.
		assertEquals(17 * 37 + 1, HashCodeBuilder.reflectionHashCodeExcludingAll(h, null));
		assertThrows(IllegalArgumentException.class, () -> HashCodeBuilder.reflectionHashCodeWithTransients(null, false));
	}

	@Test
	void reflectionWalksUpToTheGivenClass() {
		Child child = new Child();
		// Child's field c is appended before the inherited a.
		assertEquals((17 * 37 + 2) * 37 + 1, HashCodeBuilder.reflectionHashCode(17, 37, child, false, null));
		// Stopping at Child.class leaves out Holder's fields.
		assertEquals(17 * 37 + 2, HashCodeBuilder.reflectionHashCode(17, 37, child, false, Child.class));
	}

	@Test
	void cyclesStopAtTheObjectBeingHashed() {
		Ring r1 = new Ring(1);
		Ring r2 = new Ring(2);
		r1.other = r2;
		r2.other = r1;
		// r2 meets r1 again while r1 is being hashed: r1 adds only its start value 17 there
		int r2Hash = (17 * 37 + 17) * 37 + 2;
		assertEquals((17 * 37 + r2Hash) * 37 + 1, r1.hashCode());
		// Once the outermost hash returns, the registry is gone.
		assertNull(HashCodeBuilder.getRegistry());
		assertFalse(HashCodeBuilder.isRegistered(r1));
	}
}
