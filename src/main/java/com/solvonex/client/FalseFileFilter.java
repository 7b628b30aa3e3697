/*
 * A single shared filter that rejects every File and every directory-and-name pair. INSTANCE and
 * FALSE refer to the same object.
 */
package com.solvonex.client;

import java.io.File;
import java.io.Serializable;

public final class FalseFileFilter implements FileAndNameFilter,
Serializable {
	public static final FileAndNameFilter INSTANCE = new FalseFileFilter();
	public static final FileAndNameFilter FALSE;
	private static final long serialVersionUID = 6210271677940926200L;

	@Override
	public boolean accept(File file) {
		return false;
	}

	@Override
	public boolean accept(File directory, String name) {
		return false;
	}

	static {
		// The INSTANCE initializer runs before this block because static initializers run in
		// source order, so FALSE receives the created object.
		FALSE = INSTANCE;
	}
}
