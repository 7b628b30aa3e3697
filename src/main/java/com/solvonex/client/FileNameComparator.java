package com.solvonex.client;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

public final class FileNameComparator extends AbstractFileComparator implements Serializable{
	public static final Comparator<File> DEFAULT = new FileNameComparator();
	public static final Comparator<File> REVERSE = new em(DEFAULT);
	public static final Comparator<File> CASE_INSENSITIVE = new FileNameComparator(
			hg.INSENSITIVE);
	public static final Comparator<File> CASE_INSENSITIVE_REVERSE = new em(
			CASE_INSENSITIVE);
	public static final Comparator<File> SYSTEM = new FileNameComparator(
			hg.SYSTEM);
	public static final Comparator<File> SYSTEM_REVERSE = new em(
			SYSTEM);
	private static final long serialVersionUID = 8397947749814525798L;

	private final hg caseSensitivity;

	public FileNameComparator() {
		this.caseSensitivity = hg.SENSITIVE;
	}

	public FileNameComparator(hg caseSensitivity) {
		this.caseSensitivity = caseSensitivity == null ? hg.SENSITIVE : caseSensitivity;
	}

	@Override
	public int compare(File file1, File file2) {
		return caseSensitivity.void__2(file1.getName(), file2.getName());
	}

	@Override
	public String toString() {
		return super.toString() + "[caseSensitivity=" + caseSensitivity + "]";
	}
}
