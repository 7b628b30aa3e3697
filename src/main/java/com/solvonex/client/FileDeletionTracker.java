package com.solvonex.client;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Each tracked path is stored as a TrackedPath built with queue. The reaper thread, a FileReaper, starts on the
 * first add.
 */
public final class FileDeletionTracker {

	/**
	 * A set of {@link TrackedPath} trackers.
	 */
	public final Collection<TrackedPath> trackers;
	
	/**
	 * The paths being tracked.
	 */
	public final List<String> trackedPaths;

	/**
	 * Used to signal the {@link FileReaper} to exit.
	 */
	public volatile boolean exitRequested = false;

	/**
	 * The thread that will track deletion.
	 */
	public Thread reaper;
	
	/**
	 * The {@link ReferenceQueue} used by this tracker.
	 */
	public ReferenceQueue<Object> queue = new ReferenceQueue<>();

	/**
	 * Creates a new instance of the {@link FileDeletionTracker} class.
	 */
	public FileDeletionTracker() {
		// Synchronized wrappers, because addInternal holds this object's lock while getTrackCount and
		// getTrackedPaths read without it.
		trackers = Collections.synchronizedSet(new HashSet<TrackedPath>());
		trackedPaths = Collections.synchronizedList(new ArrayList<String>());
	}

	/**
	 * Add a file to be tracked along with a tracker that will delete the file for you after the marker object is garbage collected.
	 * 
	 * @param file the file to be tracked.
	 * @param marker the obj that when gc'd will signal the file to be deleted.
	 * @param deleteStrategy the file delete strategy to be used. May be {@code null}.
	 */
	public void trackWithStrategy(final File file, final Object marker, final DeleteStrategy deleteStrategy) {
		if (file == null) {
			throw new NullPointerException("The file must not be null");
		}
		addInternal(file.getPath(), marker, deleteStrategy);
	}


	/**
	 * Add a file to be tracked along with a tracker that will delete the file for you after the marker object is garbage collected.
	 * 
	 * @param file the file to be tracked.
	 * @param marker the obj that when gc'd will signal the file to be deleted.
	 */
	public void track(final File file, final Object marker) {
		trackWithStrategy(file, marker, null);
	}

	/**
	 * Add a path to be tracked along with a tracker that will delete the file for you after the marker object is garbage collected.
	 * 
	 * @param path the full path to be tracked.
	 * @param marker the obj that when gc'd will signal the file to be deleted.
	 * @param deleteStrategy the file delete strategy to be used. May be {@code null}.
	 */
	public void trackPathWithStrategy(final String path, final Object marker, final DeleteStrategy deleteStrategy) {
		if (path == null) {
			throw new NullPointerException("The path must not be null");
		}
		addInternal(path, marker, deleteStrategy);
	}

	/**
	 * Add a path to be tracked along with a tracker that will delete the file for you after the marker object is garbage collected.
	 * 
	 * @param path the full path to be tracked.
	 * @param marker the obj that when gc'd will signal the file to be deleted.
	 */
	public void trackPath(final String path, final Object marker) {
		trackPathWithStrategy(path, marker, null);
	}

	/**
	 * Adds the tracker.
	 *
	 * @param path the full path to be tracked.
	 * @param marker the obj that when gc's will signal the file to be deleted.
	 * @param deleteStrategy the file delete strategy to be used. May be {@code null}.
	 */
	private synchronized void addInternal(final String path, final Object marker, final DeleteStrategy deleteStrategy) {
		// exitRequested is never reset, so once exitWhenFinished has run this instance accepts no more paths.
		if(exitRequested)
			throw new IllegalStateException("No new trackers can be added once exitWhenFinished() is called");
		// Started lazily and only once, under this lock. No thread exists before the first add.
		if(reaper == null) {
			reaper = new FileReaper(this);
			reaper.start();
		}
		trackers.add(new TrackedPath(path, deleteStrategy, marker, queue));
		trackedPaths.add(path);
	}

	/**
	 * Returns the number of File instances being tracked.
	 * 
	 * @return the number of File instances being tracked.
	 */
	public int getTrackCount() {
		return trackers.size();
	}

	/**
	 * Tells the thread running the tracking to quit once all tracked files have been deleted.
	 */
	public synchronized void exitWhenFinished() {
		// Only sets the flag and interrupts; it does not wait for the thread. With no thread
		// started, setting the flag is all it does.
		exitRequested = true;
		if(reaper != null) {
			synchronized(reaper) {
				reaper.interrupt();
			}
		}
	}

	/**
	 * Gets the list of the paths of the files/directories being tracked.
	 * 
	 * @return the list of paths being tracked
	 */
	public List<String> getTrackedPaths() {
		// Returns the live synchronized list, not a copy. Iterating it needs a synchronized block
		// on the list.
		return trackedPaths;
	}
}
