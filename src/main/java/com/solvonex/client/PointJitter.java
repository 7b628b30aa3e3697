package com.solvonex.client;

/**
 * Starts particles around a point: the first and third components move by -1, 0 or +1, as in
 * Tween.randomStartVelocity. Each call returns a new Vector3, so the caller may change it.
 */
public final class PointJitter extends ParticleSpawner {
	private final Vector3 origin;

	public PointJitter(Vector3 origin) {
		this.origin = origin;
	}

	@Override
	public Vector3 startOffset(java.util.Random random) {
		return new Vector3(origin.getX() + random.nextInt(3) - 1, origin.getY(), origin.getZ() + random.nextInt(3) - 1);
	}
}
