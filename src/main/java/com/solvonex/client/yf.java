package com.solvonex.client;

/**
 * Which operating system the client runs on, read once from os.name.
 */
public final class yf {
	/** Linux. */
	public static final boolean float_ = System.getProperty("os.name").toLowerCase().contains("linux");
	/** macOS. */
	public static final boolean boolean_ = System.getProperty("os.name").toLowerCase().contains("mac");
}
