/*
 * String constants for block and line comment delimiters and the UTF-8 charset name.
 */
package com.solvonex.client;

public final class TextConstants {
	public static final String BLOCK_COMMENT_START = "/*";
	public static final String BLOCK_COMMENT_END = "*/";
	public static final String CHARSET_NAME = "UTF-8";
	public static final String LINE_COMMENT = "//";
}
