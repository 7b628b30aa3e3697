/*
 * Gives fixed Charset constants, null-tolerant lookups that fall back to the JVM default charset,
 * and a case-insensitive sorted map of those constants keyed by their canonical names.
 */
package com.solvonex.client;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.SortedMap;
import java.util.TreeMap;

public final class CharsetUtil {
	@Deprecated
   public static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");
	@Deprecated
   public static final Charset US_ASCII = Charset.forName("US-ASCII");
	@Deprecated
   public static final Charset UTF_16 = Charset.forName("UTF-16");
	@Deprecated
   public static final Charset UTF_16BE = Charset.forName("UTF-16BE");
	@Deprecated
   public static final Charset UTF_16LE = Charset.forName("UTF-16LE");
	@Deprecated
   public static final Charset UTF_8 = Charset.forName("UTF-8");

	/**
	 * Null gives the platform default from Charset.defaultCharset(); any other value is returned
	 * as given.
	 */
	public static Charset orDefault(Charset charset) {
      return charset == null? Charset.defaultCharset():charset;
   }

	/**
	 * Builds a new map on each call, ordered and looked up case-insensitively, so get("utf-8")
	 * finds the UTF-8 entry; the returned view rejects changes.
	 */
	public static SortedMap<String, Charset> allCharsets() {
      TreeMap charsets = new TreeMap(String.CASE_INSENSITIVE_ORDER);
      charsets.put(ISO_8859_1.name(), ISO_8859_1);
      charsets.put(US_ASCII.name(), US_ASCII);
      charsets.put(UTF_16.name(), UTF_16);
      charsets.put(UTF_16BE.name(), UTF_16BE);
      charsets.put(UTF_16LE.name(), UTF_16LE);
      charsets.put(UTF_8.name(), UTF_8);
      return Collections.unmodifiableSortedMap(charsets);
   }

	/**
	 * Null gives the default charset; an unknown or malformed name makes Charset.forName throw.
	 */
	public static Charset forNameOrDefault(String name) {
      return name == null? Charset.defaultCharset():Charset.forName(name);
   }
}
