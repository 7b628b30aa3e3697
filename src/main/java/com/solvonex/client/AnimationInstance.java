package com.solvonex.client;

public final class AnimationInstance {

	private int offset;
	private float distance;
	private ui position;
	private ui target;
	private float speed;
	private boolean finished = false;
	private int frame = 0;
	private int index;
	private xk definition = null;
	private float initialSpeed;

	public AnimationInstance(int offset, float distance, ui position, ui target, float finalSpeed, int index) {
		this.offset = offset;
		this.distance = distance;
		this.position = position;
		this.target = target;
		this.speed = finalSpeed;
		this.index = index;
		// Kept apart from speed, which advance changes each frame.
		this.initialSpeed = finalSpeed;
	}

	public AnimationInstance(xk definition, ui target, int index, int frame) {
		// definition is set after delegation, so only this constructor enables advance.
		this(definition.const__3(), definition.const__4(), definition.void__2(frame).clone(), definition.void_().void_(xk.goto_).float_(target), definition.case__6(), index);
		this.definition = definition;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public ui getPosition() {
		return position;
	}

	public ui getTarget() {
		return target;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public xk getDefinition() {
		return definition;
	}

	public int getFrame() {
		return frame;
	}

	public void setFrame(int frame) {
		this.frame = frame;
	}

	public boolean isFinished() {
		return finished;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Instances built without a definition never move or finish.
	 */
	public void advance() {
		if (definition == null) {
			return;
		}
		frame++;
		// The step that reaches void__4() only sets finished and leaves the other fields
		// unchanged.
		if (frame >= definition.void__4()) {
			finished = true;
			return;
		}

		offset += definition.enum_();
		distance += definition.float__6();
		// target is updated from position before position moves, so it uses the previous position.
		target.float_(position);
		position.float_(definition.case__2());
		speed += definition.break_();
		// A non-null float__5 is applied to target after position has moved.
		if (definition.float__5() != null) {
			target.float_(definition.float__5());
		}
		// Speed stays positive: any step that takes it to zero or below resets it to 0.025.
		if (speed <= 0f) {
			speed = 0.025f;
		}
	}

	public float getInitialSpeed() {
		return initialSpeed;
	}
}
