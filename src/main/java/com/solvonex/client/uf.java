package com.solvonex.client;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.Collection;

/**
 * Depth-first directory walker. Subclasses override the callbacks to fill results. enum_ runs
 * before and after each directory and around each file. It throws pd when float_ returns true, and
 * void__5 hands that pd to void_.
 */
public abstract class uf<T> {

	private final FileFilter filter;
	private final int maxDepth;

	/**
	 * Construct an instance with no filtering and unlimited <i>depth</i>.
	 */
	public uf() {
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
	public uf(final FileFilter filter, final int depthLimit) {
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
	public uf(x directoryFilter, x fileFilter, int depthLimit) {
		x df;
		x ff;
		// With both filters null, listFiles() runs unfiltered. Otherwise a missing side is
		// replaced with AcceptAllFilter.ACCEPT_ALL, so neither argument passed below is null.
		if(directoryFilter == null && fileFilter == null) {
			this.filter = null;
		} else {
			if(directoryFilter == null) directoryFilter = AcceptAllFilter.ACCEPT_ALL;
			if(fileFilter == null) fileFilter = AcceptAllFilter.ACCEPT_ALL;

			df = ph.void__20(directoryFilter);
			ff = ph.const__2(fileFilter);
			this.filter = new CompositeFileFilter(df, ff);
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
		enum_(startDirectory, depth, results);

		// When void__3 returns false, the directory is skipped whole: no float__3, no listing and
		// no void__4. Only the cancellation checks run.
		if (void__3(startDirectory, depth, results)) {
			float__3(startDirectory, depth, results);

			final int childDepth = depth + 1;
			// A negative maxDepth never limits. With maxDepth 0, childDepth is 1 > 0, so the start
			// directory gets float__3 and void__4 but is never listed.
			if (maxDepth >= 0 && childDepth > maxDepth) {
				// void__4 still runs here, so every float__3 stays paired with a void__4.
				void__4(startDirectory, depth, results);
				enum_(startDirectory, depth, results);
				return;
			}

			enum_(startDirectory, depth, results);
			// File.listFiles returns null when the path is not a directory or cannot be read.
			final File[] childFiles = (filter == null ? startDirectory.listFiles() : startDirectory
					.listFiles(filter));
			final File[] files = void__2(startDirectory, depth, childFiles);
			if (files != null) {
				for (final File childFile : files) {
					// Subdirectories recurse and get their own callbacks. Plain files get break_
					// at childDepth, between two cancellation checks.
					if (childFile.isDirectory()) {
						walk(childFile, childDepth, results);
					} else {
						enum_(childFile, childDepth, results);
						break_(childFile, childDepth, results);
						enum_(childFile, childDepth, results);
					}
				}
			} else {
				// Runs when either the listing or void__2 returned null. It is given childDepth,
				// while void__4 below is given depth.
				case_(startDirectory, childDepth, results);
			}

			// Reached after both a normal listing and a null one.
			void__4(startDirectory, depth, results);
		}

		// Final cancellation check after this directory's callbacks.
		enum_(startDirectory, depth, results);
	}

	/**
	 * The main recursive method to examine the directory hierarchy.
	 *
	 * @param startDirectory  the directory to start from
	 * @param results  the collection of result objects, may be updated
	 * @throws IOException if an I/O Error occurs
	 */
	public final void void__5(final File startDirectory, final Collection<T> results) throws IOException {
		// Checked before float__2, so no callback ever sees a null start directory.
		if (startDirectory == null) {
			throw new NullPointerException("Start Directory is null");
		}
		// Only pd is caught here. Any other exception from a callback propagates and skips
		// void__6.
		try {
			float__2(startDirectory, results);
			walk(startDirectory, 0, results);
			// Runs only when the whole walk finished without throwing.
			void__6(results);
		} catch (pd cancel) {
			void_(startDirectory, results, cancel);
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
	public void float__2(final File startDirectory, final Collection<T> results)
	throws IOException { }

	/**
	 * The end of processing.
	 *
	 * @param results  the collection of result objects, may be updated
	 * @throws IOException if an I/O Error occurs
	 */
	public void void__6(final Collection<T> results)
	throws IOException { }

	/**
	 * Processing error occurred.
	 *
	 * @param startDirectory  the directory the scan started from
	 * @param results  the collection of result objects, may be updated
	 * @param cancel the exception being thrown
	 * @throws IOException if an I/O Error occurs
	 */
	public void void_(final File startDirectory, final Collection<T> results, final pd cancel)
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
	public File[] void__2(final File startDirectory, final int depth, final File[] files)
	throws IOException {
		// Returning null is treated like a failed listing: case_ runs and no children are visited.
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
	public boolean void__3(final File directory, final int depth,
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
	public void break_(final File file, final int depth, final Collection<T> results)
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
	public void float__3(final File directory, final int depth, final Collection<T> results)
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
	public void void__4(final File directory, final int depth, final Collection<T> results)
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
	public void case_(final File directory, final int depth, final Collection<T> results)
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
	public boolean float_(final File directory, final int depth, final Collection<T> results)
	throws IOException {
		// enum_ calls this several times per directory and twice per file, so an override should
		// be cheap.
		return false;
	}

	/**
	 * Throws a {@link pd} carrying the directory and depth if the
	 * {@link #float_(File, int, Collection)} method invocation returns true.
	 *
	 * @param directory  the directory being processed
	 * @param depth  the current directory level (zero based)
	 * @param results  the collection of result objects, may be updated
	 * @throws IOException if an I/O Error occurs
	 */
	public final void enum_(final File directory, final int depth, final Collection<T> results) throws IOException {
		// Any true result ends the walk from here, carrying the current directory and depth.
		if (float_(directory, depth, results)) {
			throw new pd(directory, depth);
		}
	}
}
