package com.solvonex.client;

import java.io.File;

/**
 * How vd deletes a tracked file.
 */
public interface en {

	void delete(File file);
}
