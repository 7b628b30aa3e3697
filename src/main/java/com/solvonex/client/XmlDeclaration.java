package com.solvonex.client;

import java.util.regex.Pattern;

/**
 * Patterns of the XML declaration. ENCODING_PATTERN finds its encoding; group 1 is the value with its quotes.
 */
public final class XmlDeclaration {

	public static final Pattern ENCODING_PATTERN = Pattern.compile("encoding\\s*=\\s*(\"[^\"]*\"|'[^']*')");
}
