/*
 * Accepts or rejects files by comparing their length with a fixed, non-negative byte count, either
 * at-or-above it or strictly below it.
 */
package com.solvonex.client;

import java.io.File;
import java.io.Serializable;

public final class FileSizeFilter extends AbstractFileFilter implements Serializable {

	private static final long serialVersionUID = 7388077430788600069L;

	private final long size;

	private final boolean greaterOrEqual;

	public FileSizeFilter(long size) {
		this(size, true);
	}

	public FileSizeFilter(long size, boolean greaterOrEqual) {
		if (size < 0) {
			throw new IllegalArgumentException("The size must be non-negative");
		}
		this.size = size;
		this.greaterOrEqual = greaterOrEqual;
	}

	@Override
	public boolean accept(File file) {
		boolean smaller = file.length() < size;
		// The two modes are exact complements: with size 100, a 100-byte file passes by default
		// and fails when greaterOrEqual is false.
		return greaterOrEqual ? !smaller : smaller;
	}

	@Override
	public String toString() {
		String condition = greaterOrEqual ? ">=" : "<";
		return super.toString() + "(" + condition + size + ")";
	}
}
