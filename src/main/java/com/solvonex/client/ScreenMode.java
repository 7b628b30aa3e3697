/*
 * Three screen modes, looked up by ordinal through a cached values() array.
 */
package com.solvonex.client;

public enum ScreenMode {
	FIXED,		 // 0
	RESIZEABLE,  // 1
	FULLSCREEN;  // 2
	
	public static ScreenMode[] constants = values();

	public static ScreenMode fromIndex(int i) {
		// An index outside 0-2 throws ArrayIndexOutOfBoundsException.
		return constants[i];
	}
}
