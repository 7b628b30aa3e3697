package com.solvonex.client;

import java.util.NoSuchElementException;

/**
 * Contains nothing; combining returns either the other set or this one.
 */
public final class EmptyLanguageSet extends fg {
	// The only instance, gj.byte_: the language sets compare it by identity.
	static final EmptyLanguageSet INSTANCE = new EmptyLanguageSet();

	private EmptyLanguageSet() {
	}

	public fg float__2(fg other) {
      return this;
   }

	public boolean float_() {
      return false;
   }

	public boolean void_(String language) {
      return false;
   }

	public fg void__4(fg other) {
      return other;
   }

	public boolean void__5() {
      return true;
   }

	public String toString() {
      return "NO_LANGUAGES";
   }

	/**
	 * Always throws, as there is no language to return.
	 */
	public String void__3() {
      throw new NoSuchElementException("Can\'t fetch any language from the empty language set.");
   }
}
