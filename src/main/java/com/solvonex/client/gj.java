package com.solvonex.client;

import java.util.NoSuchElementException;

/**
 * The two special language sets. Each is a single object, and the sets compare them by identity.
 */
public final class gj {

	private gj() {
	}

	/** The empty set ("NO_LANGUAGES"). */
	public static final fg byte_ = EmptyLanguageSet.INSTANCE;

	/** The set of all languages: the identity of intersection, absorbing under union. */
	public static final fg super_ = new fg() {
		@Override
		public fg void__4(fg other) {
			return this;
		}

		@Override
		public fg float__2(fg other) {
			return other;
		}

		@Override
		public boolean void_(String language) {
			return true;
		}

		@Override
		public String void__3() {
			throw new NoSuchElementException("Can't fetch any language from the any language set.");
		}

		@Override
		public boolean void__5() {
			return false;
		}

		@Override
		public boolean float_() {
			return false;
		}

		@Override
		public String toString() {
			return "ANY_LANGUAGE";
		}
	};
}
