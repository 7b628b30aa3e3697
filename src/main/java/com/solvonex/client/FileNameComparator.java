/*
 * Orders files by name alone, the last part of the path, and leaves the letter-case rule to
 * CaseSensitivity.compareNames. Shared instances cover the sensitive, insensitive and
 * system-dependent rules. Each rule also has a reversed form, built by wrapping it in
 * ReverseFileComparator.
 */
package com.solvonex.client;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

public final class FileNameComparator extends AbstractFileComparator implements Serializable{
	public static final Comparator<File> DEFAULT = new FileNameComparator();
	/**
	 * This must stay below DEFAULT, because static fields initialise in source order and above it
	 * this would wrap null.
	 */
	public static final Comparator<File> REVERSE = new ReverseFileComparator(DEFAULT);
	public static final Comparator<File> CASE_INSENSITIVE = new FileNameComparator(
			CaseSensitivity.INSENSITIVE);
	public static final Comparator<File> CASE_INSENSITIVE_REVERSE = new ReverseFileComparator(
			CASE_INSENSITIVE);
	public static final Comparator<File> SYSTEM = new FileNameComparator(
			CaseSensitivity.SYSTEM);
	public static final Comparator<File> SYSTEM_REVERSE = new ReverseFileComparator(
			SYSTEM);
	private static final long serialVersionUID = 8397947749814525798L;

	private final CaseSensitivity caseSensitivity;

	public FileNameComparator() {
		this.caseSensitivity = CaseSensitivity.SENSITIVE;
	}

	public FileNameComparator(CaseSensitivity caseSensitivity) {
		// A null rule falls back to case-sensitive.
		this.caseSensitivity = caseSensitivity == null ? CaseSensitivity.SENSITIVE : caseSensitivity;
	}

	@Override
	public int compare(File file1, File file2) {
		// Paths are ignored, so a/x.txt and b/x.txt compare as equal.
		return caseSensitivity.compareNames(file1.getName(), file2.getName());
	}

	@Override
	public String toString() {
		return super.toString() + "[caseSensitivity=" + caseSensitivity + "]";
	}
}
