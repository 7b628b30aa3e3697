/*
 * ToStringStyle using short class names without identity hashes; deserialization resolves to the
 * shared SHORT_PREFIX_STYLE.
 */
package com.solvonex.client;

public final class DefaultSettings extends ToStringStyle {
	private static final long serialVersionUID = 1L;
	private Object readResolve() {
		return ToStringStyle.SHORT_PREFIX_STYLE;
	}
	public DefaultSettings() {
		super.setUseShortClassName(true);
		super.setUseIdentityHashCode(false);
	}
}
