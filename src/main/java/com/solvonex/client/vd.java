package com.solvonex.client;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Each tracked path is stored as an ah built with new_. The byte_ thread, an md, starts on the
 * first add.
 */
public final class vd {

	/**
	 * A set of {@link ah} trackers.
	 */
	public final Collection<ah> case_;
	
	/**
	 * The paths being tracked.
	 */
	public final List<String> super_;

	/**
	 * Used to signal the {@link md} to exit.
	 */
	public volatile boolean goto_ = false;

	/**
	 * The thread that will track deletion.
	 */
	public Thread byte_;
	
	/**
	 * The {@link ReferenceQueue} used by this tracker.
	 */
	public ReferenceQueue<Object> new_ = new ReferenceQueue<>();

	/**
	 * Creates a new instance of the {@link vd} class.
	 */
	public vd() {
		// Synchronized wrappers, because addInternal holds this object's lock while void__4 and
		// void__5 read without it.
		case_ = Collections.synchronizedSet(new HashSet<ah>());
		super_ = Collections.synchronizedList(new ArrayList<String>());
	}

	/**
	 * Add a file to be tracked along with a tracker that will delete the file for you after the marker object is garbage collected.
	 * 
	 * @param file the file to be tracked.
	 * @param marker the obj that when gc'd will signal the file to be deleted.
	 * @param deleteStrategy the file delete strategy to be used. May be {@code null}.
	 */
	public void void__3(final File file, final Object marker, final en deleteStrategy) {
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
	public void void__7(final File file, final Object marker) {
		void__3(file, marker, null);
	}

	/**
	 * Add a path to be tracked along with a tracker that will delete the file for you after the marker object is garbage collected.
	 * 
	 * @param path the full path to be tracked.
	 * @param marker the obj that when gc'd will signal the file to be deleted.
	 * @param deleteStrategy the file delete strategy to be used. May be {@code null}.
	 */
	public void float_(final String path, final Object marker, final en deleteStrategy) {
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
	public void void_(final String path, final Object marker) {
		float_(path, marker, null);
	}

	/**
	 * Adds the tracker.
	 *
	 * @param path the full path to be tracked.
	 * @param marker the obj that when gc's will signal the file to be deleted.
	 * @param deleteStrategy the file delete strategy to be used. May be {@code null}.
	 */
	private synchronized void addInternal(final String path, final Object marker, final en deleteStrategy) {
		// goto_ is never reset, so once void__2 has run this instance accepts no more paths.
		if(goto_)
			throw new IllegalStateException("No new trackers can be added once exitWhenFinished() is called");
		// Started lazily and only once, under this lock. No thread exists before the first add.
		if(byte_ == null) {
			byte_ = new md(this);
			byte_.start();
		}
		case_.add(new ah(path, deleteStrategy, marker, new_));
		super_.add(path);
	}

	/**
	 * Returns the number of File instances being tracked.
	 * 
	 * @return the number of File instances being tracked.
	 */
	public int void__4() {
		return case_.size();
	}

	/**
	 * Tells the thread running the tracking to quit once all tracked files have been deleted.
	 */
	public synchronized void void__2() {
		// Only sets the flag and interrupts; it does not wait for the thread. With no thread
		// started, setting the flag is all it does.
		goto_ = true;
		if(byte_ != null) {
			synchronized(byte_) {
				byte_.interrupt();
			}
		}
	}

	/**
	 * Gets the list of the paths of the files/directories being tracked.
	 * 
	 * @return the list of paths being tracked
	 */
	public List<String> void__5() {
		// Returns the live synchronized list, not a copy. Iterating it needs a synchronized block
		// on the list.
		return super_;
	}
}
