package com.solvonex.client;

public final class NameMatcher implements NamePredicate {

	private final String name;

	public NameMatcher(String name) {
		this.name = name;
	}

	@Override
	public boolean matches(String o) {
		// The match of o against the stored name is decided by WildcardMatcher.matches.
		return WildcardMatcher.matches(o, name);
	}
}
