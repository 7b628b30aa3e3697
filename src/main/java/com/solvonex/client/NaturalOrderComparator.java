/*
 * Orders values by their own compareTo through a raw Object overload that casts both arguments, so
 * non-Comparable arguments throw ClassCastException.
 */
package com.solvonex.client;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
	public int compare(Comparable first, Comparable second) {
      return first.compareTo(second);
   }

	public int compare(Object first, Object second) {
      return this.compare((Comparable)first, (Comparable)second);
   }
}
