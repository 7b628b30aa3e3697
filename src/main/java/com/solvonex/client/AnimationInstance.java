package com.solvonex.client;

public final class AnimationInstance {

	private int offset;
	private float distance;
	private Vector3 position;
	private Vector3 target;
	private float speed;
	private boolean finished = false;
	private int frame = 0;
	private int index;
	private Tween definition = null;
	private float initialSpeed;

	public AnimationInstance(int offset, float distance, Vector3 position, Vector3 target, float finalSpeed, int index) {
		this.offset = offset;
		this.distance = distance;
		this.position = position;
		this.target = target;
		this.speed = finalSpeed;
		this.index = index;
		// Kept apart from speed, which advance changes each frame.
		this.initialSpeed = finalSpeed;
	}

	public AnimationInstance(Tween definition, Vector3 target, int index, int frame) {
		// definition is set after delegation, so only this constructor enables advance.
		this(definition.getFromB(), definition.getFromA(), definition.randomState(frame).clone(), definition.getInterpolator().startOffset(Tween.random).add(target), definition.getFromC(), index);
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

	public Vector3 getPosition() {
		return position;
	}

	public Vector3 getTarget() {
		return target;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public Tween getDefinition() {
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
		// The step that reaches getSteps() only sets finished and leaves the other fields
		// unchanged.
		if (frame >= definition.getSteps()) {
			finished = true;
			return;
		}

		offset += definition.getStepB();
		distance += definition.getStepA();
		// target is updated from position before position moves, so it uses the previous position.
		target.add(position);
		position.add(definition.getNextState());
		speed += definition.getStepC();
		// A non-null getPendingState() is applied to target after position has moved.
		if (definition.getPendingState() != null) {
			target.add(definition.getPendingState());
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
