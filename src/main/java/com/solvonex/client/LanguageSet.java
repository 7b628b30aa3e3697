/*
 * Immutable set of language-name strings. union and intersection treat the two LanguageSets
 * constants by identity, and combine any other LanguageSet through a fresh HashSet passed to of.
 * The result of of is returned, so callers get an AbstractLanguageSet rather than necessarily this
 * type.
 */
package com.solvonex.client;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LanguageSet extends AbstractLanguageSet {
	private final Set<String> languages;

	@SuppressWarnings("synthetic-access")
	@Override
	public AbstractLanguageSet union(AbstractLanguageSet other) {
		// Union: LanguageSets.NO_LANGUAGES leaves this set unchanged, LanguageSets.ANY_LANGUAGE absorbs it. Any other value must be
		// a LanguageSet or the cast throws.
		if (other == LanguageSets.NO_LANGUAGES)
			return this;
		else if (other == LanguageSets.ANY_LANGUAGE)
			return other;
		else {
			LanguageSet otherSet = (LanguageSet) other;
			Set<String> merged = new HashSet<>(languages);
			for (String language : otherSet.languages) {
				merged.add(language);
			}
			return of(merged);
		}
	}

	@Override
	public AbstractLanguageSet intersection(AbstractLanguageSet other) {
		// Intersection: LanguageSets.NO_LANGUAGES absorbs, while LanguageSets.ANY_LANGUAGE leaves this set unchanged.
		if (other == LanguageSets.NO_LANGUAGES) {
			return other;
		} else if (other == LanguageSets.ANY_LANGUAGE) {
			return this;
		} else {
			LanguageSet otherSet = (LanguageSet) other;
			// Sized to the smaller set, because the intersection can hold no more elements than
			// that.
			Set<String> common = new HashSet<>(Math.min(languages.size(), otherSet.languages.size()));
			for (String language : languages) {
				if (otherSet.languages.contains(language))
					common.add(language);
			}
			return of(common);
		}
	}

	@Override
	public boolean contains(String language) {
		return languages.contains(language);
	}

	@Override
	public String getAny() {
		// On an empty set, iterator().next() throws NoSuchElementException. With several elements,
		// the one returned follows the backing set's iteration order.
		return languages.iterator().next();
	}

	@Override
	public boolean isEmpty() {
		return languages.isEmpty();
	}

	@Override
	public boolean isSingleton() {
		if (languages.size() == 1)
			return true;
		else
			return false;
	}

	private LanguageSet(Set<String> languages) {
		// Wraps without copying, so later changes to the caller's set show through this view.
		this.languages = Collections.unmodifiableSet(languages);
	}

	// The second argument is ignored.
	public LanguageSet(Set<String> languages, LanguageSet unused) {
		this(languages);
	}

	@Override
	public String toString() {
		return "Languages(" + languages.toString() + ")";
	}

	/**
	 * Returns the unmodifiable view, and any attempt to mutate it throws
	 * UnsupportedOperationException.
	 */
	public Set<String> getLanguages() {
		return languages;
	}

}
