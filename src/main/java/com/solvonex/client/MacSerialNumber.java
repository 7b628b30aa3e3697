package com.solvonex.client;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The macOS machine serial, from system_profiler's hardware overview.
 */
public final class MacSerialNumber {

	/**
	 * Returns the value of the "Serial Number" line, or null when the command fails or prints none.
	 */
	public static String read() {
		try {
			Process process = Runtime.getRuntime().exec(new String[] { "system_profiler", "SPHardwareDataType" });
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			for (String line; (line = reader.readLine()) != null;) {
				if (line.contains("Serial Number")) {
					return line.substring(line.indexOf(':') + 1).trim();
				}
			}
		} catch (Exception e) {
		}
		return null;
	}
}
