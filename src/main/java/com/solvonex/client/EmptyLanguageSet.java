/*
 * Represents a language set with no members, shared as a single instance: every membership test
 * fails, set algebra hands back one of its operands, and asking for a member throws.
 */
package com.solvonex.client;

import java.util.NoSuchElementException;

public final class EmptyLanguageSet extends AbstractLanguageSet {
	// The only instance, LanguageSets.NO_LANGUAGES: the language sets compare it by identity.
	static final EmptyLanguageSet INSTANCE = new EmptyLanguageSet();

	private EmptyLanguageSet() {
	}

	/**
	 * Intersecting with nothing gives nothing, so the argument is ignored.
	 */
	public AbstractLanguageSet intersection(AbstractLanguageSet other) {
      return this;
   }

	public boolean isSingleton() {
      return false;
   }

	public boolean contains(String language) {
      return false;
   }

	/**
	 * Returns the argument itself, not a copy, so a null argument comes back as null.
	 */
	public AbstractLanguageSet union(AbstractLanguageSet other) {
      return other;
   }

	public boolean isEmpty() {
      return true;
   }

	public String toString() {
      return "NO_LANGUAGES";
   }

	public String getAny() {
      throw new NoSuchElementException("Can\'t fetch any language from the empty language set.");
   }
}
