/*
 * Accepts only when value.equals(expected) holds; a StringBuilder with equal text fails, and a
 * null value throws.
 */
package com.solvonex.client;

public final class StringEquals implements CharFilter {
	private final String expected;

	public StringEquals(String expected) {
      this.expected = expected;
   }

	public boolean accept(CharSequence value) {
      return value.equals(this.expected);
   }
}
