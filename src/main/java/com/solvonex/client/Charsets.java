/*
 * Holds six fixed Charset constants, resolved once when the class is initialized, and two helpers
 * that turn a null name or null Charset into the JVM default charset. A non-null name goes
 * straight to Charset.forName, so an unknown or malformed name throws from there.
 */
package com.solvonex.client;

import java.nio.charset.Charset;

public final class Charsets {

	@Deprecated
	public static final Charset ISO_8859_1;
	@Deprecated
	public static final Charset US_ASCII;
	@Deprecated
	public static final Charset UTF_16;
	@Deprecated
	public static final Charset UTF_16BE;
	@Deprecated
	public static final Charset UTF_16LE;
	@Deprecated
	public static final Charset UTF_8;

	public static Charset forNameOrDefault(String name) {
		return name == null ? Charset.defaultCharset() : Charset.forName(name);
	}

	public static Charset orDefault(Charset charset) {
		return charset == null ? Charset.defaultCharset() : charset;
	}

	static {
		// These six names are charsets every Java platform must support, so these lookups do not
		// fail during class initialization.
		ISO_8859_1 = Charset.forName("ISO-8859-1");
		US_ASCII = Charset.forName("US-ASCII");
		UTF_16 = Charset.forName("UTF-16");
		UTF_16BE = Charset.forName("UTF-16BE");
		UTF_16LE = Charset.forName("UTF-16LE");
		UTF_8 = Charset.forName("UTF-8");
	}

}
