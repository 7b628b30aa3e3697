package com.solvonex.client;

public final class NameMatcher implements NamePredicate {

	private final String name;

	public NameMatcher(String name) {
		this.name = name;
	}

	@Override
	public boolean matches(String o) {
		// The match of o against the stored name is decided by rh.null_.
		return rh.null_(o, name);
	}
}
