/*
 * Accepts the files that File.isHidden reports as hidden and exposes shared instances, so callers
 * need not construct their own.
 */
package com.solvonex.client;

import java.io.File;
import java.io.Serializable;

public final class HiddenFileFilter extends AbstractFileFilter implements Serializable {

	public static final FileAndNameFilter HIDDEN_FILTER = new HiddenFileFilter();

	/**
	 * NOT_HIDDEN_FILTER is HIDDEN_FILTER wrapped in NegatedFileFilter.
	 */
	public static final FileAndNameFilter NOT_HIDDEN_FILTER = new NegatedFileFilter(HIDDEN_FILTER);

	private static final long serialVersionUID = 8930842316112759062L;

	public HiddenFileFilter() {
	}

	@Override
	public boolean accept(File file) {
		// What counts as hidden is platform-dependent, such as a leading dot on Unix or the hidden
		// attribute on Windows.
		return file.isHidden();
	}
}
