package com.solvonex.client;

import java.io.File;
import java.io.IOException;

/**
 * Thrown by DirectoryWalker to cancel a walk, naming the file and depth it was cancelled at.
 */
public final class WalkCancelledException extends IOException {

	private static final long serialVersionUID = 1L;

	public WalkCancelledException(File file, int depth) {
		super("Walk cancelled at " + file + " (depth " + depth + ")");
	}
}
