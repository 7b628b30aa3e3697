package com.solvonex.client;

public final class JaSubclass extends ja {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Returns the this_ field inherited from ja.
	 */
	private Object readResolve() {
		return this_;
	}
}
