package com.solvonex.client;

import java.util.Set;

/**
 * A set of language names. The empty set and the set of all languages are the single objects
 * gj.byte_ and gj.super_; any other set is a LanguageSet.
 */
public abstract class fg {

	/**
	 * An empty set gives gj.byte_ itself, any other a LanguageSet viewing the given set.
	 */
	public static fg void__2(Set<String> languages) {
		return languages.isEmpty() ? gj.byte_ : new LanguageSet(languages, null);
	}

	/** Union. */
	public abstract fg void__4(fg other);

	/** Intersection. */
	public abstract fg float__2(fg other);

	/** Contains. */
	public abstract boolean void_(String language);

	/** Any one language of the set. */
	public abstract String void__3();

	/** Is empty. */
	public abstract boolean void__5();

	/** Holds exactly one language. */
	public abstract boolean float_();
}
