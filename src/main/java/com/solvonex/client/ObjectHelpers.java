package com.solvonex.client;

/**
 * Object helpers.
 */
public final class ObjectHelpers {

	/**
	 * The shared placeholder for null; SerialProxy deserialises back to it.
	 */
	public static final SerialProxy NULL_PLACEHOLDER = new SerialProxy();

	/**
	 * Appends the text Object.toString would give without an override: class name, '@', hex
	 * identity hash.
	 */
	public static void appendIdentityToString(StringBuffer buffer, Object object) {
		buffer.append(object.getClass().getName()).append('@')
				.append(Integer.toHexString(System.identityHashCode(object)));
	}
}
