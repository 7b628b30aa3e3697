/*
 * Orders files by asking a chain of comparators in turn and returning the first non-zero answer.
 * Both constructors copy the given delegates into a private array, so later changes to the
 * caller's array or collection do not change the chain. A null argument to either constructor
 * gives an empty chain.
 */
package com.solvonex.client;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public final class CompositeFileComparator extends AbstractFileComparator
implements Serializable {

	private static final long serialVersionUID = -2224170307287243428L;
	private static final Comparator<?>[] EMPTY = new Comparator[0];
	private final Comparator<File>[] comparators;

	@Override
	public int compare(File first, File second) {
		// If the chain is empty the loop never runs and 0 is returned, so every pair counts as
		// equal. If two files tie on the first two comparators, both return 0 and the third
		// comparator's result is returned.
		int result = 0;
		Comparator[] all;
		int length = (all = comparators).length;

		// the first comparator that tells the files apart decides
		for (int i = 0; i < length; ++i) {
			Comparator comparator = all[i];
			result = comparator.compare(first, second);
			if (result != 0) {
				break;
			}
		}

		return result;
	}

	public CompositeFileComparator(Comparator<File>... delegates) {
		if (delegates == null) {
			comparators = (Comparator<File>[]) EMPTY;
		} else {
			// The copy keeps the chain fixed even if the caller's varargs array is later modified.
			comparators = new Comparator[delegates.length];
			System.arraycopy(delegates, 0, comparators, 0, delegates.length);
		}

	}

	public CompositeFileComparator(Iterable<Comparator<File>> delegates) {
		if (delegates != null) {
			ArrayList list = new ArrayList();
			Iterator iterator = delegates.iterator();

			while (iterator.hasNext()) {
				Comparator comparator = (Comparator) iterator.next();
				list.add(comparator);
			}

			// The list is sized exactly, so toArray fills and returns the given array.
			comparators = (Comparator[]) list.toArray(new Comparator[list
					.size()]);
		} else {
			comparators = (Comparator<File>[]) EMPTY;
		}

	}

	/**
	 * Produces the superclass's string followed by the delegates in braces, separated by commas,
	 * for example "...{A,B}" for two delegates.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(super.toString());
		builder.append('{');

		for (int i = 0; i < comparators.length; ++i) {
			if (i > 0) {
				builder.append(',');
			}

			builder.append(comparators[i]);
		}

		builder.append('}');
		return builder.toString();
	}
}
