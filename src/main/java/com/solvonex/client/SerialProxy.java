/*
 * On deserialization, readResolve replaces each instance with the shared
 * ObjectHelpers.NULL_PLACEHOLDER object.
 */
package com.solvonex.client;

import java.io.Serializable;

public final class SerialProxy implements Serializable{
	private static final long serialVersionUID = 7092611880189329093L;

	private Object readResolve(){
		return ObjectHelpers.NULL_PLACEHOLDER;
	}
}
