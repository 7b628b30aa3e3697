/*
 * Orders objects by the keys the extractor pulls from each, turning a ComparisonException from
 * extraction into IllegalArgumentException.
 */
package com.solvonex.client;

import java.util.Comparator;

public final class KeyComparator implements Comparator<Object> {

	private final KeyExtractor extractor;

	@Override
	public int compare(Object a, Object b) {
		int result = 0;
		try {
			// Both keys must be Comparable against each other, or the cast or compareTo throws
			// ClassCastException.
			Comparable firstKey = (Comparable) extractor.extract(a);
			Comparable secondKey = (Comparable) extractor.extract(b);
			result = firstKey.compareTo(secondKey);
		} catch (ComparisonException ex) {
			throw new IllegalArgumentException(ex);
		}
		return result;
	}

	@Deprecated
	public KeyComparator() {
		extractor = null;
	}

	public KeyComparator(KeyExtractor extractor) {
		this.extractor = extractor;
	}

}
