package com.solvonex.client;

import java.io.File;
import java.util.Comparator;

/**
 * Base of the File comparators; toString gives the simple class name.
 */
public abstract class in implements Comparator<File> {

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
