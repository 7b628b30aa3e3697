package com.solvonex.client;

import java.util.NoSuchElementException;

/**
 * The two special language sets. Each is a single object, and the sets compare them by identity.
 */
public final class LanguageSets {

	private LanguageSets() {
	}

	/** The empty set ("NO_LANGUAGES"). */
	public static final AbstractLanguageSet NO_LANGUAGES = EmptyLanguageSet.INSTANCE;

	/** The set of all languages: the identity of intersection, absorbing under union. */
	public static final AbstractLanguageSet ANY_LANGUAGE = new AbstractLanguageSet() {
		@Override
		public AbstractLanguageSet union(AbstractLanguageSet other) {
			return this;
		}

		@Override
		public AbstractLanguageSet intersection(AbstractLanguageSet other) {
			return other;
		}

		@Override
		public boolean contains(String language) {
			return true;
		}

		@Override
		public String getAny() {
			throw new NoSuchElementException("Can't fetch any language from the any language set.");
		}

		@Override
		public boolean isEmpty() {
			return false;
		}

		@Override
		public boolean isSingleton() {
			return false;
		}

		@Override
		public String toString() {
			return "ANY_LANGUAGE";
		}
	};
}
