package com.solvonex.client;

/**
 * A tween's interpolator: gives the offset a new particle starts at.
 */
public abstract class ParticleSpawner {
	public abstract Vector3 startOffset(java.util.Random random);
}
