/*
 * Sorts files opposite to a wrapped comparator, and its toString adds that comparator in brackets
 * after the base class's text.
 */
package com.solvonex.client;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

/**
 * Reverses the order of the wrapped comparator.
 */
public final class ReverseFileComparator extends AbstractFileComparator implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Comparator<File> delegate;

	public ReverseFileComparator(Comparator<File> delegate) {
		this.delegate = delegate;
	}

	@Override
	public int compare(File file1, File file2) {
		// Swapping the arguments reverses the order, so where the delegate puts file1 first, this
		// puts file2 first.
		return delegate.compare(file2, file1);
	}

	@Override
	public String toString() {
		return super.toString() + "[" + delegate + "]";
	}
}
