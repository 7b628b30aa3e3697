package com.solvonex.client;

import java.util.Objects;

/**
 * Array helpers.
 */
public final class yb {

	/**
	 * True when array holds value (by equals); a null array holds nothing.
	 */
	public static boolean void__48(Object[] array, Object value) {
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
