/*
 * Accepts every file and every directory entry name without checking anything; ACCEPT_ALL and
 * DEFAULT both refer to one shared instance.
 */
package com.solvonex.client;

import java.io.File;
import java.io.Serializable;

public final class AcceptAllFilter implements FileAndNameFilter, Serializable {

	private static final long serialVersionUID = 8782512160909720199L;

	public static final FileAndNameFilter ACCEPT_ALL = new AcceptAllFilter();
	public static final FileAndNameFilter DEFAULT = ACCEPT_ALL;

	@Override
	public boolean accept(File dir, String name) {
		return true;
	}

	@Override
	public boolean accept(File file) {
		return true;
	}

}
