package com.solvonex.client;

import java.io.File;
import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;

/**
 * Tracks one path for FileDeletionTracker: enqueued on the queue once its marker is garbage-collected.
 */
public final class TrackedPath extends PhantomReference<Object> {

	public final String path;
	private final DeleteStrategy deleteStrategy;

	public TrackedPath(String path, DeleteStrategy deleteStrategy, Object marker, ReferenceQueue<Object> queue) {
		super(marker, queue);
		this.path = path;
		this.deleteStrategy = deleteStrategy;
	}

	/** Deletes the file with the strategy, or plainly when there is none. */
	public void delete() {
		File file = new File(path);
		if (deleteStrategy != null) {
			deleteStrategy.delete(file);
		} else {
			file.delete();
		}
	}
}
