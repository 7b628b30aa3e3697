package com.solvonex.client;

import java.io.File;

/**
 * Limits a filter to directories (directoriesOnly) or to everything else (filesOnly), for DirectoryWalker.
 */
public final class FileFilters {

	private static final FileAndNameFilter DIRECTORY = new AbstractFileFilter() {
		@Override
		public boolean accept(File file) {
			return file.isDirectory();
		}
	};

	public static FileAndNameFilter directoriesOnly(FileAndNameFilter filter) {
		return new AndFileFilter(DIRECTORY, filter);
	}

	public static FileAndNameFilter filesOnly(FileAndNameFilter filter) {
		return new AndFileFilter(new NegatedFileFilter(DIRECTORY), filter);
	}
}
