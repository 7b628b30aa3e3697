package com.solvonex.client;

/**
 * Object helpers.
 */
public final class qb {

	/**
	 * The shared placeholder for null; SerialProxy deserialises back to it.
	 */
	public static final SerialProxy new_ = new SerialProxy();

	/**
	 * Appends the text Object.toString would give without an override: class name, '@', hex
	 * identity hash.
	 */
	public static void void__7(StringBuffer buffer, Object object) {
		buffer.append(object.getClass().getName()).append('@')
				.append(Integer.toHexString(System.identityHashCode(object)));
	}
}
