/*
 * Joins two FileAndNameFilter instances with logical AND, for both the File form and the
 * directory-plus-name form of accept.
 */
package com.solvonex.client;

import java.io.File;
import java.io.Serializable;

/**
 * Accepts what both filters accept (the AND counterpart of CompositeFileFilter).
 */
public final class AndFileFilter extends AbstractFileFilter implements Serializable {

	private static final long serialVersionUID = 1L;

	private final FileAndNameFilter first;
	private final FileAndNameFilter second;

	public AndFileFilter(FileAndNameFilter first, FileAndNameFilter second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public boolean accept(File file) {
		// Short-circuits: second is never consulted for a file that first rejects.
		return first.accept(file) && second.accept(file);
	}

	@Override
	public boolean accept(File dir, String name) {
		return first.accept(dir, name) && second.accept(dir, name);
	}
}
