package com.solvonex.client;

import java.util.Random;

public class Tween
{

	/**
	 * Seeded from the clock, so each run differs. randomInt below uses Math.random, not this
	 * field.
	 */
	public static final Random random = new Random(System.currentTimeMillis());
	// Per-step change of B.
	private int stepB;

	// A range.
	private float fromA = 1;
	private float toA;

	// B range.
	private int fromB = -1;
	private int toB = -1;

	// Per-step change of A.
	private float stepA;

	// States
	private Vector3 startState;
	private Vector3 endState;
	private Vector3 nextState;

	private ParticleSpawner interpolator;

	// C range.
	private float fromC;
	private float toC;
	private float stepC;

	// Number of steps the tween is split into.
	private int steps;

	private int frames;

	private Vector3 pendingState;

	// CallBack for tween events.
	private ld listener;

	public int index;

	public static Tween[] types = new Tween[]{
		new DefaultConfig(),
		new um(),
		new SceneDefaults()};

	/**
	 * steps starts at 1 so update can divide by it with the defaults.
	 */
	public Tween()
	{
		fromA = 1;
		toA = 1;

		fromB = -1;
		toB = -1;

		fromC = 1;
		toC = .05F;

		steps = 1;
		frames = 1;

		startState = Vector3.SHARED_ZERO;
		endState = Vector3.SHARED_ZERO;
		interpolator = new hh(startState);
	}

	public final ParticleSpawner getInterpolator()
	{
		return interpolator;
	}

	public final void setStartState(Vector3 startState)
	{
		this.startState = startState;
	}

	public final void setEndState(Vector3 endState)
	{
		this.endState = endState;
	}

	public final Vector3 getNextState()
	{
		return nextState;
	}

	/**
	 * The step values are fixed only when this runs, so call it after changing ranges, steps or
	 * states. steps must be nonzero, because the int division for B throws ArithmeticException on
	 * zero. Example: fromA 1, toA 0, steps 4 gives stepA -0.25. fromB 0, toB 10, steps 3 gives
	 * stepB 3, since integer division drops the remainder.
	 */
	public final void update()
	{
		// Change of A per step.
		stepA = (toA - fromA) / (steps * 1.0f);

		// Change of B per step.
		stepB = (toB - fromB) / steps;

		nextState = endState.subtract(startState).divide(steps);
		stepC = (toC - fromC) / steps;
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
	public final Vector3 randomState(int steps)
	{
		return new Vector3(
			startState.getX() + randomInt(-1, 1),
			startState.getY() + randomInt(0, 0),
			startState.getZ() + randomInt(-1, 1));
	}

	public Vector3 getPendingState()
	{
		return pendingState;
	}

	public void setPendingState(Vector3 pendingState)
	{
		this.pendingState = pendingState;
	}

	public Vector3 getEndState()
	{
		return endState;
	}

	public final float getStepA()
	{
		return stepA;
	}

	public float getToA()
	{
		return toA;
	}

	public final ld getListener()
	{
		return listener;
	}

	public final float getStepC()
	{
		return stepC;
	}

	public final float getFromC()
	{
		return fromC;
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

	public final void setFromC(float fromC)
	{
		this.fromC = fromC;
	}

	public final int getFromB()
	{
		return fromB;
	}

	public int getToB()
	{
		return toB;
	}

	public float getToC()
	{
		return toC;
	}

	public final int getStepB()
	{
		return stepB;
	}

	public final void setFromB(int fromB)
	{
		this.fromB = fromB;
	}

	public final void setToA(float toA)
	{
		this.toA = toA;
	}

	public final void setListener(ld listener)
	{
		this.listener = listener;
	}

	public void setToC(float toC)
	{
		this.toC = toC;
	}

	public final void setStepB(int stepB)
	{
		this.stepB = stepB;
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
