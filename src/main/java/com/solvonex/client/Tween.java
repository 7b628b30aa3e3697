package com.solvonex.client;

import java.util.Random;

public class Tween
{

	/**
	 * Seeded from the clock, so each run differs. randomInt below uses Math.random, not this
	 * field.
	 */
	public static final Random random = new Random(System.currentTimeMillis());
	// Per-step change of the colour.
	private int stepColor;

	// A range.
	private float fromA = 1;
	private float toA;

	// Colour range.
	private int fromColor = -1;
	private int toColor = -1;

	// Per-step change of A.
	private float stepA;

	// Velocities
	private Vector3 startVelocity;
	private Vector3 endVelocity;
	private Vector3 stepVelocity;

	private ParticleSpawner spawner;

	// Size range.
	private float fromSize;
	private float toSize;
	private float stepSize;

	// Number of steps the tween is split into.
	private int steps;

	private int frames;

	private Vector3 drift;

	// A sprite for the tween.
	private DrawableSprite sprite;

	public int index;

	public static Tween[] types = new Tween[]{
		new DefaultConfig(),
		new GoldTween(),
		new SceneDefaults()};

	/**
	 * steps starts at 1 so update can divide by it with the defaults.
	 */
	public Tween()
	{
		fromA = 1;
		toA = 1;

		fromColor = -1;
		toColor = -1;

		fromSize = 1;
		toSize = .05F;

		steps = 1;
		frames = 1;

		startVelocity = Vector3.SHARED_ZERO;
		endVelocity = Vector3.SHARED_ZERO;
		spawner = new PointJitter(startVelocity);
	}

	public final ParticleSpawner getSpawner()
	{
		return spawner;
	}

	public final void setStartVelocity(Vector3 startVelocity)
	{
		this.startVelocity = startVelocity;
	}

	public final void setEndVelocity(Vector3 endVelocity)
	{
		this.endVelocity = endVelocity;
	}

	public final Vector3 getStepVelocity()
	{
		return stepVelocity;
	}

	/**
	 * The step values are fixed only when this runs, so call it after changing ranges, steps or
	 * velocities. steps must be nonzero, because the int division for the colour throws ArithmeticException on
	 * zero. Example: fromA 1, toA 0, steps 4 gives stepA -0.25. fromColor 0, toColor 10, steps 3 gives
	 * stepColor 3, since integer division drops the remainder.
	 */
	public final void update()
	{
		// Change of A per step.
		stepA = (toA - fromA) / (steps * 1.0f);

		// Change of colour per step.
		stepColor = (toColor - fromColor) / steps;

		stepVelocity = endVelocity.subtract(startVelocity).divide(steps);
		stepSize = (toSize - fromSize) / steps;
	}

	public final float getFromA()
	{
		return fromA;
	}

	public final int getFrames()
	{
		return frames;
	}

	public final int getSteps()
	{
		return steps;
	}

	/**
	 * The first and third components move by -1, 0 or +1. The second never changes, because
	 * randomInt(0, 0) always returns 0.
	 */
	public final Vector3 randomStartVelocity(int steps)
	{
		return new Vector3(
			startVelocity.getX() + randomInt(-1, 1),
			startVelocity.getY() + randomInt(0, 0),
			startVelocity.getZ() + randomInt(-1, 1));
	}

	public Vector3 getDrift()
	{
		return drift;
	}

	public void setDrift(Vector3 drift)
	{
		this.drift = drift;
	}

	public Vector3 getEndVelocity()
	{
		return endVelocity;
	}

	public final float getStepA()
	{
		return stepA;
	}

	public float getToA()
	{
		return toA;
	}

	public final DrawableSprite getSprite()
	{
		return sprite;
	}

	public final float getStepSize()
	{
		return stepSize;
	}

	public final float getFromSize()
	{
		return fromSize;
	}

	public final void setFromA(float alpha)
	{
		fromA = alpha;
	}

	public final void setFrames(int frames)
	{
		this.frames = frames;
	}

	public final void setSteps(int steps)
	{
		this.steps = steps;
	}

	public final void setFromSize(float fromSize)
	{
		this.fromSize = fromSize;
	}

	public final int getFromColor()
	{
		return fromColor;
	}

	public int getToColor()
	{
		return toColor;
	}

	public float getToSize()
	{
		return toSize;
	}

	public final int getStepColor()
	{
		return stepColor;
	}

	public final void setFromColor(int fromColor)
	{
		this.fromColor = fromColor;
	}

	public final void setToA(float toA)
	{
		this.toA = toA;
	}

	public final void setSprite(DrawableSprite sprite)
	{
		this.sprite = sprite;
	}

	public void setToSize(float toSize)
	{
		this.toSize = toSize;
	}

	public final void setStepColor(int stepColor)
	{
		this.stepColor = stepColor;
	}

	public int randomInt(int min, int max)
	{
		// Inclusive of both min and max.
		final int range = max - min + 1;
		// Example: randomInt(-1, 1) gives range 3. Math.random()*3 lies in [0, 3), so the cast
		// gives 0..2 and the result is -1..1.
		return (int) (Math.random() * range) + min;
	}

}
