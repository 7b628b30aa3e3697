package com.solvonex.client;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.Collection;

/**
 * Depth-first directory walker. Subclasses override the callbacks to fill results. checkIfCancelled runs
 * before and after each directory and around each file. It throws WalkCancelledException when isCancelled returns true, and
 * traverse hands that WalkCancelledException to handleCancelled.
 */
public abstract class DirectoryWalker<T> {

	private final FileFilter filter;
	private final int maxDepth;

	/**
	 * Construct an instance with no filtering and unlimited <i>depth</i>.
	 */
	public DirectoryWalker() {
		// A null filter lists every entry, and -1 turns off the depth limit.
		this(null, -1);
	}

	/**
	 * Construct an instance with a file filter and the given limit on the directory
	 * recursion depth.
	 *
	 * @param filter  the filter to apply when listing directories, null means no filtering
	 * @param depthLimit  maximum down directory recursion level, negative means unlimited
	 */
	public DirectoryWalker(final FileFilter filter, final int depthLimit) {
		this.filter = filter;
		maxDepth = depthLimit;
	}

	/**
	 * Construct an instance with directory and file filters and the given depth limit.
	 *
	 * @param directoryFilter  the filter to apply to directories, null means visit all directories
	 * @param fileFilter  the filter to apply to files, null means visit all files
	 * @param depthLimit  maximum down directory recursion level
	 */
	public DirectoryWalker(FileAndNameFilter directoryFilter, FileAndNameFilter fileFilter, int depthLimit) {
		FileAndNameFilter directoriesOnly;
		FileAndNameFilter filesOnly;
		// With both filters null, listFiles() runs unfiltered. Otherwise a missing side is
		// replaced with AcceptAllFilter.ACCEPT_ALL, so neither argument passed below is null.
		if(directoryFilter == null && fileFilter == null) {
			this.filter = null;
		} else {
			if(directoryFilter == null) directoryFilter = AcceptAllFilter.ACCEPT_ALL;
			if(fileFilter == null) fileFilter = AcceptAllFilter.ACCEPT_ALL;

			directoriesOnly = FileFilters.directoriesOnly(directoryFilter);
			filesOnly = FileFilters.filesOnly(fileFilter);
			this.filter = new CompositeFileFilter(directoriesOnly, filesOnly);
		}
		this.maxDepth = depthLimit;
	}

	/**
	 * Internal method that walks the directory hierarchy in a depth-first manner
	 *
	 * @param startDirectory  the start directory
	 * @param depth  the current directory level (zero based)
	 * @param results  the result list, containing entries as defined by the overridable methods
	 * @throws IOException if an I/O Error occurs
	 */
	private void walk(final File startDirectory, final int depth, final Collection<T> results)
	throws IOException {
		// Cancellation check before anything happens for this directory.
		checkIfCancelled(startDirectory, depth, results);

		// When handleDirectory returns false, the directory is skipped whole: no handleDirectoryStart,
		// no listing and no handleDirectoryEnd. Only the cancellation checks run.
		if (handleDirectory(startDirectory, depth, results)) {
			handleDirectoryStart(startDirectory, depth, results);

			final int childDepth = depth + 1;
			// A negative maxDepth never limits. With maxDepth 0, childDepth is 1 > 0, so the start
			// directory gets handleDirectoryStart and handleDirectoryEnd but is never listed.
			if (maxDepth >= 0 && childDepth > maxDepth) {
				// handleDirectoryEnd still runs here, so every handleDirectoryStart stays paired with a handleDirectoryEnd.
				handleDirectoryEnd(startDirectory, depth, results);
				checkIfCancelled(startDirectory, depth, results);
				return;
			}

			checkIfCancelled(startDirectory, depth, results);
			// File.listFiles returns null when the path is not a directory or cannot be read.
			final File[] childFiles = (filter == null ? startDirectory.listFiles() : startDirectory
					.listFiles(filter));
			final File[] files = filterDirectoryContents(startDirectory, depth, childFiles);
			if (files != null) {
				for (final File childFile : files) {
					// Subdirectories recurse and get their own callbacks. Plain files get handleFile
					// at childDepth, between two cancellation checks.
					if (childFile.isDirectory()) {
						walk(childFile, childDepth, results);
					} else {
						checkIfCancelled(childFile, childDepth, results);
						handleFile(childFile, childDepth, results);
						checkIfCancelled(childFile, childDepth, results);
					}
				}
			} else {
				// Runs when either the listing or filterDirectoryContents returned null.
				// It is given childDepth, while handleDirectoryEnd below is given depth.
				handleRestricted(startDirectory, childDepth, results);
			}

			// Reached after both a normal listing and a null one.
			handleDirectoryEnd(startDirectory, depth, results);
		}

		// Final cancellation check after this directory's callbacks.
		checkIfCancelled(startDirectory, depth, results);
	}

	/**
	 * The main recursive method to examine the directory hierarchy.
	 *
	 * @param startDirectory  the directory to start from
	 * @param results  the collection of result objects, may be updated
	 * @throws IOException if an I/O Error occurs
	 */
	public final void traverse(final File startDirectory, final Collection<T> results) throws IOException {
		// Checked before handleStart, so no callback ever sees a null start directory.
		if (startDirectory == null) {
			throw new NullPointerException("Start Directory is null");
		}
		// Only WalkCancelledException is caught here. Any other exception from a callback propagates and skips
		// handleEnd.
		try {
			handleStart(startDirectory, results);
			walk(startDirectory, 0, results);
			// Runs only when the whole walk finished without throwing.
			handleEnd(results);
		} catch (WalkCancelledException cancel) {
			handleCancelled(startDirectory, results, cancel);
		}
	}

	/**
	 * The start of processing.
	 * <p>
	 * An implementation might initialise any data required during the scan process.
	 *
	 * @param startDirectory  the directory to start from
	 * @param results  the collection of result objects, may be updated
	 * @throws IOException if an I/O Error occurs
	 */
	public void handleStart(final File startDirectory, final Collection<T> results)
	throws IOException { }

	/**
	 * The end of processing.
	 *
	 * @param results  the collection of result objects, may be updated
	 * @throws IOException if an I/O Error occurs
	 */
	public void handleEnd(final Collection<T> results)
	throws IOException { }

	/**
	 * Processing error occurred.
	 *
	 * @param startDirectory  the directory the scan started from
	 * @param results  the collection of result objects, may be updated
	 * @param cancel the exception being thrown
	 * @throws IOException if an I/O Error occurs
	 */
	public void handleCancelled(final File startDirectory, final Collection<T> results, final WalkCancelledException cancel)
	throws IOException {
		// By default the cancellation reaches the caller. An override can return normally and keep
		// the partial results instead.
		throw cancel;
	}

	/**
	 * Override this method to filter the files listed from the current directory.
	 *
	 * @param startDirectory the current directory being processed
	 * @param depth  the current directory level (zero based)
	 * @param files  the files to filter, may be null if listing failed
	 * @return the filtered array of files
	 * @throws IOException if an I/O Error occurs
	 */
	public File[] filterDirectoryContents(final File startDirectory, final int depth, final File[] files)
	throws IOException {
		// Returning null is treated like a failed listing: handleRestricted runs and no children are visited.
		return files;
	}

	/**
	 * Overridable callback method invoked when a directory is about to be processed.
	 *
	 * @param directory  the directory being processed
	 * @param depth  the current directory level (zero based)
	 * @param results  the collection of result objects, may be updated
	 * @return true to process this directory, false to skip it
	 * @throws IOException if an I/O Error occurs
	 */
	public boolean handleDirectory(final File directory, final int depth,
			final Collection<T> results)
	throws IOException {
		return true;
	}

	/**
	 * Overridable callback method invoked when a file is about to be processed.
	 * This implementation does nothing.
	 *
	 * @param file  the file being processed
	 * @param depth  the current directory level (zero based)
	 * @param results  the collection of result objects, may be updated
	 * @throws IOException if an I/O Error occurs
	 */
	public void handleFile(final File file, final int depth, final Collection<T> results)
	throws IOException { }

	/**
	 * Overridable callback method invoked when a directory is entered.
	 * This implementation does nothing.
	 *
	 * @param directory  the directory being processed
	 * @param depth  the current directory level (zero based)
	 * @param results  the collection of result objects, may be updated
	 * @throws IOException if an I/O Error occurs
	 */
	public void handleDirectoryStart(final File directory, final int depth, final Collection<T> results)
	throws IOException { }

	/**
	 * Overridable callback method invoked when all the files in the directory have been processed.
	 * This implementation does nothing.
	 *
	 * @param directory  the directory being processed
	 * @param depth  the current directory level (zero based)
	 * @param results  the collection of result objects, may be updated
	 * @throws IOException if an I/O Error occurs
	 */
	public void handleDirectoryEnd(final File directory, final int depth, final Collection<T> results)
	throws IOException { }

	/**
	 * Overridable callback method invoked when listing the directory returned null.
	 * This implementation does nothing.
	 *
	 * @param directory  the directory being processed
	 * @param depth  the current directory level (zero based)
	 * @param results  the collection of result objects, may be updated
	 * @throws IOException if an I/O Error occurs
	 */
	public void handleRestricted(final File directory, final int depth, final Collection<T> results)
	throws IOException { }

	/**
	 * Overridable callback method invoked to determine if the scan process should be terminated.
	 * <p>
	 * This implementation returns false.
	 *
	 * @param directory  the current directory being processed
	 * @param depth  the current directory level (zero based)
	 * @param results  the collection of result objects, may be updated
	 * @return true to abort the scan immediately, false to continue
	 * @throws IOException if an I/O Error occurs
	 */
	public boolean isCancelled(final File directory, final int depth, final Collection<T> results)
	throws IOException {
		// checkIfCancelled calls this several times per directory and twice per file, so an override should
		// be cheap.
		return false;
	}

	/**
	 * Throws a {@link WalkCancelledException} carrying the directory and depth if the
	 * {@link #isCancelled(File, int, Collection)} method invocation returns true.
	 *
	 * @param directory  the directory being processed
	 * @param depth  the current directory level (zero based)
	 * @param results  the collection of result objects, may be updated
	 * @throws IOException if an I/O Error occurs
	 */
	public final void checkIfCancelled(final File directory, final int depth, final Collection<T> results) throws IOException {
		// Any true result ends the walk from here, carrying the current directory and depth.
		if (isCancelled(directory, depth, results)) {
			throw new WalkCancelledException(directory, depth);
		}
	}
}
