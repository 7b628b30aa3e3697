package com.solvonex.client;

/**
 * Chained comparison: the first pair that differs decides, later pairs are not compared.
 */
public final class CompareChain {
	private int comparison;

	/**
	 * null sorts before any value; other values must be Comparable to each other.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public CompareChain compare(Object lhs, Object rhs) {
		if (comparison != 0 || lhs == rhs) {
			return this;
		}
		if (lhs == null) {
			comparison = -1;
		} else if (rhs == null) {
			comparison = 1;
		} else {
			comparison = ((Comparable) lhs).compareTo(rhs);
		}
		return this;
	}

	public int result() {
		return comparison;
	}
}
