package com.solvonex.client;

/**
 * Starts particles around a point: the first and third components move by -1, 0 or +1, as in
 * Tween.randomState. Each call returns a new ui, so the caller may change it.
 */
public final class hh extends a {
	private final ui origin;

	public hh(ui origin) {
		this.origin = origin;
	}

	@Override
	public ui void_(java.util.Random random) {
		return new ui(origin.void__2() + random.nextInt(3) - 1, origin.case_(), origin.float__2() + random.nextInt(3) - 1);
	}
}
