package com.solvonex.client;

/**
 * Which operating system the client runs on, read once from os.name.
 */
public final class OperatingSystem {
	/** Linux. */
	public static final boolean IS_LINUX = System.getProperty("os.name").toLowerCase().contains("linux");
	/** macOS. */
	public static final boolean IS_MAC = System.getProperty("os.name").toLowerCase().contains("mac");
}
