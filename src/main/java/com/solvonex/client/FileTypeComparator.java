/*
 * Sorts directories before other files by ranking them 1 and 2 and returning the rank difference,
 * giving -1, 0 or 1.
 */
package com.solvonex.client;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

public final class FileTypeComparator extends AbstractFileComparator implements Serializable {
	private static final long serialVersionUID = 296132640160964395L;
	public static final Comparator<File> DIRECTORIES_FIRST;
	private int typeRank(final File file) {
		// 1 = directory, 2 = file
		if (file.isDirectory()) {
			return 1;
		}
		return 2;
	}
	public static final Comparator<File> INSTANCE = new FileTypeComparator();
	static {
		DIRECTORIES_FIRST = INSTANCE;
	}
	@Override
	public int compare(final File o1, final File o2) {
		return typeRank(o1) - typeRank(o2);
	}
}
