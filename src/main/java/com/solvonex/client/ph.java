package com.solvonex.client;

import java.io.File;

/**
 * Limits a filter to directories (void__20) or to everything else (const__2), for uf.
 */
public final class ph {

	private static final x DIRECTORY = new AbstractFileFilter() {
		@Override
		public boolean accept(File file) {
			return file.isDirectory();
		}
	};

	public static x void__20(x filter) {
		return new yj(DIRECTORY, filter);
	}

	public static x const__2(x filter) {
		return new yj(new wm(DIRECTORY), filter);
	}
}
