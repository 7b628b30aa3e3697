package com.solvonex.client;

import java.util.Objects;

/**
 * Array helpers.
 */
public final class ArrayHelpers {

	/**
	 * True when array holds value (by equals); a null array holds nothing.
	 */
	public static boolean contains(Object[] array, Object value) {
		if (array != null) {
			for (Object element : array) {
				if (Objects.equals(element, value)) {
					return true;
				}
			}
		}
		return false;
	}
}
