/*
 * Three matching modes, each holding a lowercase string that getValue returns.
 */
package com.solvonex.client;

public enum MatchMode {

	APPROX("approx"),

	EXACT("exact"),

	RULES("rules");

	private final String value;

	private MatchMode(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
