package com.solvonex.client;

/**
 * A tween's interpolator: gives the offset a new particle starts at.
 */
public abstract class a {
	public abstract ui void_(java.util.Random random);
}
