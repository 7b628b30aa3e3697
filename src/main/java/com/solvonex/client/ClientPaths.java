package com.solvonex.client;

import java.io.File;

/**
 * The client's paths and error reports.
 */
public class ClientPaths
{
	/**
	 * The cache folder, ${user.home}/.solvonex/, made if it is missing. It ends with a separator,
	 * since callers append file names to it.
	 */
	public static String cacheDir()
	{
		File dir = new File(System.getProperty("user.home"), ".solvonex");
		dir.mkdirs();
		return dir.getPath() + File.separator;
	}

	/** Reports an error. */
	public static void reportError(String message)
	{
		System.err.println("Error: " + message);
	}
}
