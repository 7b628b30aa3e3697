/*
 * Wraps a reference so that equality means the very same object rather than equals, with the hash
 * fixed at construction from System.identityHashCode, so hash maps can key on object identity.
 */
package com.solvonex.client;

public final class IdentityKey {
	
	private final int hash;
	private final Object ref;

	public IdentityKey(final Object ref) {
		this.hash = System.identityHashCode(ref);
		this.ref = ref;
	}

	public final boolean equals(Object obj) {
		if (!(obj instanceof IdentityKey)) {
			return false;
		}
		final IdentityKey key = (IdentityKey) obj;
		if (hash != key.hash)
			return false;
		if (ref == key.ref)
			return true;
		return false;
	}

	public final int hashCode() {
		return hash;
	}

}
