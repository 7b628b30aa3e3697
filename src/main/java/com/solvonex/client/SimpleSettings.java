package com.solvonex.client;

public final class SimpleSettings extends ToStringStyle {

	private static final long serialVersionUID = 1L;

	/**
	 * No class name, no identity hash, no field names and no brackets: the values alone, as in 1,x.
	 */
	public SimpleSettings() {
		setUseClassName(false);
		setUseIdentityHashCode(false);
		setUseFieldNames(false);
		setContentStart("");
		setContentEnd("");
	}

	private Object readResolve() {
		return ToStringStyle.SIMPLE_STYLE;
	}
}
