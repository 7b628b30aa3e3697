/*
 * Accepts a file when File.canRead returns true, and offers shared instances: READABLE, its
 * negation, and READ_ONLY, which also requires WritableFilter.NOT_WRITABLE.
 */
package com.solvonex.client;

import java.io.File;
import java.io.Serializable;

/**
 * A file filter that only keeps files which are readable.
 * 
 */
public final class ReadableFilter extends AbstractFileFilter implements Serializable {

	public static final FileAndNameFilter READABLE = new ReadableFilter();

	/**
	 * Static initializers run in declaration order, so READABLE must be declared above the filters
	 * built from it.
	 */
	public static final FileAndNameFilter NOT_READABLE = new NegatedFileFilter(ReadableFilter.READABLE);

	public static final FileAndNameFilter READ_ONLY = new AndFileFilter(ReadableFilter.READABLE, WritableFilter.NOT_WRITABLE);

	@Override
	public boolean accept(File pathname) {
		return pathname.canRead();
	}

	private static final long serialVersionUID = 3179904805251622989L;

}
