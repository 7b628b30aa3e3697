package com.solvonex.client;

import java.io.File;

/**
 * Case rule for comparing file names. SYSTEM ignores case where the separator is a backslash and
 * respects it elsewhere.
 */
public enum CaseSensitivity {
	SENSITIVE(true), INSENSITIVE(false), SYSTEM(File.separatorChar != '\\');

	private final boolean sensitive;

	CaseSensitivity(boolean sensitive) {
		this.sensitive = sensitive;
	}

	public int compareNames(String name1, String name2) {
		return sensitive ? name1.compareTo(name2) : name1.compareToIgnoreCase(name2);
	}
}
