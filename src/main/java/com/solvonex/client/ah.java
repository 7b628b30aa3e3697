package com.solvonex.client;

import java.io.File;
import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;

/**
 * Tracks one path for vd: enqueued on the queue once its marker is garbage-collected.
 */
public final class ah extends PhantomReference<Object> {

	public final String path;
	private final en deleteStrategy;

	public ah(String path, en deleteStrategy, Object marker, ReferenceQueue<Object> queue) {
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
