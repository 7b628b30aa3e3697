package com.solvonex.client;

public final class JaSubclass extends ToStringStyle {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Returns the DEFAULT_STYLE field inherited from ToStringStyle.
	 */
	private Object readResolve() {
		return DEFAULT_STYLE;
	}
}
