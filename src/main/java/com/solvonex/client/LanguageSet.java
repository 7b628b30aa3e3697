package com.solvonex.client;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LanguageSet extends fg {
	private final Set<String> languages;

	@SuppressWarnings("synthetic-access")
	@Override
	public fg void__4(fg other) {
		// Union: gj.byte_ leaves this set unchanged, gj.super_ absorbs it. Any other value must be
		// a LanguageSet or the cast throws.
		if (other == gj.byte_)
			return this;
		else if (other == gj.super_)
			return other;
		else {
			LanguageSet otherSet = (LanguageSet) other;
			Set<String> merged = new HashSet<>(languages);
			for (String language : otherSet.languages) {
				merged.add(language);
			}
			return void__2(merged);
		}
	}

	@Override
	public fg float__2(fg other) {
		// Intersection: gj.byte_ absorbs, while gj.super_ leaves this set unchanged.
		if (other == gj.byte_) {
			return other;
		} else if (other == gj.super_) {
			return this;
		} else {
			LanguageSet otherSet = (LanguageSet) other;
			// Sized to the smaller set, since the intersection can never be larger.
			Set<String> common = new HashSet<>(Math.min(languages.size(), otherSet.languages.size()));
			for (String language : languages) {
				if (otherSet.languages.contains(language))
					common.add(language);
			}
			return void__2(common);
		}
	}

	@Override
	public boolean void_(String language) {
		return languages.contains(language);
	}

	@Override
	public String void__3() {
		// Throws NoSuchElementException when empty; with several languages, the one returned
		// depends on the backing set's iteration order.
		return languages.iterator().next();
	}

	@Override
	public boolean void__5() {
		return languages.isEmpty();
	}

	@Override
	public boolean float_() {
		if (languages.size() == 1)
			return true;
		else
			return false;
	}

	private LanguageSet(Set<String> languages) {
		// This is a read-only view, so later changes to the caller's set still show through.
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

	public Set<String> getLanguages() {
		return languages;
	}

}
