package com.solvonex.client;

import java.util.Set;

/**
 * A set of language names. The empty set and the set of all languages are the single objects
 * LanguageSets.NO_LANGUAGES and LanguageSets.ANY_LANGUAGE; any other set is a LanguageSet.
 */
public abstract class AbstractLanguageSet {

	/**
	 * An empty set gives LanguageSets.NO_LANGUAGES itself, any other a LanguageSet viewing the given set.
	 */
	public static AbstractLanguageSet of(Set<String> languages) {
		return languages.isEmpty() ? LanguageSets.NO_LANGUAGES : new LanguageSet(languages, null);
	}

	/** Union. */
	public abstract AbstractLanguageSet union(AbstractLanguageSet other);

	/** Intersection. */
	public abstract AbstractLanguageSet intersection(AbstractLanguageSet other);

	/** Contains. */
	public abstract boolean contains(String language);

	/** Any one language of the set. */
	public abstract String getAny();

	/** Is empty. */
	public abstract boolean isEmpty();

	/** Holds exactly one language. */
	public abstract boolean isSingleton();
}
