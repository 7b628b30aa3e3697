package com.solvonex.client;

import java.io.File;
import java.util.Comparator;

/**
 * Base of the File comparators; toString gives the simple class name.
 */
public abstract class AbstractFileComparator implements Comparator<File> {

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
