package com.solvonex.client;

import java.io.File;
import java.io.IOException;

/**
 * Thrown by uf to cancel a walk, naming the file and depth it was cancelled at.
 */
public final class pd extends IOException {

	private static final long serialVersionUID = 1L;

	public pd(File file, int depth) {
		super("Walk cancelled at " + file + " (depth " + depth + ")");
	}
}
