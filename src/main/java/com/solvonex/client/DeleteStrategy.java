package com.solvonex.client;

import java.io.File;

/**
 * How FileDeletionTracker deletes a tracked file.
 */
public interface DeleteStrategy {

	void delete(File file);
}
