package com.solvonex.client;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;

/**
 * A file filter that answers both for a File and for a directory and name pair.
 */
public interface FileAndNameFilter extends FileFilter, FilenameFilter {

	@Override
	boolean accept(File file);

	@Override
	boolean accept(File dir, String name);
}
