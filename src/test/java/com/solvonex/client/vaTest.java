package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class vaTest {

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

	static class Ring {
		Ring other;
		int v;

		Ring(int v) {
			this.v = v;
		}

		@Override
		public int hashCode() {
			return va.void__11(this, false);
		}
	}

	@Test
	void fluentAppendsAccumulate() {
		assertEquals(634, new va().float__2(5).void__14());
		assertEquals(629, new va().void__29(true).void__14());
		assertEquals(630, new va().void__29(false).void__14());
		assertEquals(17 * 37 + 4, new va().void__19(0x1_0000_0005L).void__14());
		assertEquals(new va().void__20(new int[] { 1, 2 }).void__14(), new va().void__4(new int[] { 1, 2 }).void__14());
		assertEquals(new va().void__4("a").void__4(new int[] { 3 }).void__14(),
				new va().void__8(new Object[] { "a", new int[] { 3 } }).void__14());
		// null costs one multiply, an empty array nothing
		assertEquals(629, new va().void__20(null).void__14());
		assertEquals(17, new va().void__20(new int[0]).void__14());
		assertEquals(629, new va().void__4(null).void__14());
		assertNotEquals(new va().void__28(0.0).void__14(), new va().void__28(-0.0).void__14());
		va builder = new va(3, 5).void__30(1);
		assertEquals(16, builder.hashCode());
		assertEquals(16, builder.void_());
	}

	@Test
	void evenStartOrMultiplierIsRefused() {
		assertEquals("HashCodeBuilder requires an odd initial value",
				assertThrows(IllegalArgumentException.class, () -> new va(2, 37)).getMessage());
		assertEquals("HashCodeBuilder requires an odd multiplier",
				assertThrows(IllegalArgumentException.class, () -> new va(17, 0)).getMessage());
		assertEquals(-3, new va(-3, 37).void__14());
	}

	@Test
	void reflectionSkipsStaticsMarkedExcludedAndTransients() {
		Holder h = new Holder();
		assertEquals(17 * 37 + 1, va.void__11(h, false));
		assertEquals((17 * 37 + 1) * 37 + 7, va.void__11(h, true));
		assertEquals(va.void__11(h, false), va.void__2(17, 37, h));
		assertEquals(17, va.void__22(h, "a"));
		assertEquals(17, va.void__21(h, List.of("a")));
		assertEquals(17 * 37 + 1, va.void__21(h, null));
		assertThrows(IllegalArgumentException.class, () -> va.void__11(null, false));
	}

	@Test
	void reflectionWalksUpToTheGivenClass() {
		Child child = new Child();
		assertEquals((17 * 37 + 2) * 37 + 1, va.void__6(17, 37, child, false, null));
		assertEquals(17 * 37 + 2, va.void__6(17, 37, child, false, Child.class));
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
		assertNull(va.void__17());
		assertFalse(va.void__10(r1));
	}
}
