package com.solvonex.client;

public final class AnimationInstance {

	private int color;
	private float distance;
	private Vector3 velocity;
	private Vector3 location;
	private float size;
	private boolean finished = false;
	private int frame = 0;
	private int index;
	private Tween definition = null;
	private float initialSize;

	public AnimationInstance(int color, float distance, Vector3 velocity, Vector3 location, float size, int index) {
		this.color = color;
		this.distance = distance;
		this.velocity = velocity;
		this.location = location;
		this.size = size;
		this.index = index;
		// Kept apart from size, which advance changes each frame.
		this.initialSize = size;
	}

	public AnimationInstance(Tween definition, Vector3 location, int index, int frame) {
		// definition is set after delegation, so only this constructor enables advance.
		this(definition.getFromColor(), definition.getFromA(), definition.randomStartVelocity(frame).clone(), definition.getSpawner().startOffset(Tween.random).add(location), definition.getFromSize(), index);
		this.definition = definition;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public Vector3 getVelocity() {
		return velocity;
	}

	public Vector3 getLocation() {
		return location;
	}

	public float getSize() {
		return size;
	}

	public void setSize(float size) {
		this.size = size;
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

		color += definition.getStepColor();
		distance += definition.getStepA();
		// location is updated from velocity before velocity changes, so it uses the previous velocity.
		location.add(velocity);
		velocity.add(definition.getStepVelocity());
		size += definition.getStepSize();
		// A non-null getDrift() is applied to location after velocity has changed.
		if (definition.getDrift() != null) {
			location.add(definition.getDrift());
		}
		// Size stays positive: any step that takes it to zero or below resets it to 0.025.
		if (size <= 0f) {
			size = 0.025f;
		}
	}

	public float getInitialSize() {
		return initialSize;
	}
}
