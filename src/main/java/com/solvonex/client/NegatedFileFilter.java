/*
 * Inverts another file filter: each accept overload asks the wrapped filter the same question and
 * returns the opposite answer, so both forms of the check are negated alike.
 */
package com.solvonex.client;

import java.io.File;
import java.io.Serializable;

/**
 * Accepts exactly what the wrapped filter rejects.
 */
public final class NegatedFileFilter extends AbstractFileFilter implements Serializable {

	private static final long serialVersionUID = 1L;

	private final FileAndNameFilter filter;

	public NegatedFileFilter(FileAndNameFilter filter) {
		this.filter = filter;
	}

	@Override
	public boolean accept(File file) {
		return !filter.accept(file);
	}

	@Override
	public boolean accept(File dir, String name) {
		return !filter.accept(dir, name);
	}
}
