/*
 * Bridges the two accept forms of FileAndNameFilter: each rebuilds the other's arguments and calls
 * it, so a subclass must override at least one, or the calls recurse without end.
 */
package com.solvonex.client;

import java.io.File;

/**
 * Common behavior for file filters.
 * 
 */
public abstract class AbstractFileFilter implements FileAndNameFilter {
	
	@Override
	public boolean accept(File dir, String name) {
		return accept(new File(dir, name));
	}

	@Override
	public boolean accept(File pathname) {
		return accept(pathname.getParentFile(), pathname.getName());
	}
	
	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
