package com.solvonex.client;

import java.io.File;
import java.io.Serializable;

/**
 * Accepts writable files (File.canWrite). NOT_WRITABLE is its negation, the files that cannot be written.
 */
public final class WritableFilter extends AbstractFileFilter implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final FileAndNameFilter NOT_WRITABLE = new NegatedFileFilter(new WritableFilter());

	@Override
	public boolean accept(File file) {
		return file.canWrite();
	}
}
