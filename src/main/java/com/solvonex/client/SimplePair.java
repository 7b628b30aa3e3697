package com.solvonex.client;

/**
 * A pair whose two values are fixed when it is made.
 */
public final class SimplePair<L, R> extends Pair<L, R> {

	private static final long serialVersionUID = 1L;

	private final L key;
	private final R value;

	public SimplePair(L key, R value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public L key() {
		return key;
	}

	@Override
	public R value() {
		return value;
	}

	/**
	 * The value cannot change.
	 */
	@Override
	public R setValue(R value) {
		throw new UnsupportedOperationException();
	}
}
