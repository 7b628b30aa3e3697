package com.solvonex.client;

public final class AnimatedOverlay extends DelegatingNode {
	private final int sizeY;
	private final int sizeX;
	private int frame; // Current frame
	private final int objectId; // Object ID to render
	private final int x;
	private final int y;
	private final int level; // floor/level
	private final int orientation;
	private int lastTime; // Client time of the last frame advance
	public static Client client;
	private yg sequence; // animation sequence

	private final int[] modelIds; // Models to render
	private final int variantIndex; // varbit index from ke for bit extraction
	private final int fallbackIndex; // Varp fallback index when varbit out of range

	// resolve the correct model ID from current varbit/varp values
	private tm resolveModel() {
		int varbitValue = -1;
		if (variantIndex != -1 && variantIndex < ke.byte_.length) {
			ke varbit = ke.byte_[variantIndex];
			int varPacked = client.LE[varbit.super_];
			int rangeBits = varbit.goto_ - varbit.new_;
			int mask = Client.gA[rangeBits];
			varbitValue = varPacked >> varbit.new_ & mask;
		} else if (fallbackIndex != -1 && fallbackIndex < client.LE.length) {
			varbitValue = client.LE[fallbackIndex];
		}
		if (varbitValue >= 0 && varbitValue < modelIds.length && modelIds[varbitValue] != -1) {
			return tm.void__7(modelIds[varbitValue]);
		}
		return null;
	}

	@Override
	public pj getDelegate() {
		int animId = -1; // Current animation ID
		if (sequence != null) {
			int timeSinceLastFrame = Client.OD - lastTime; // Time since last frame
			if (timeSinceLastFrame > 100 && sequence.for_ > 0) {
				timeSinceLastFrame = 100; // Cap time difference to 100
			}

			// Advance frames based on time difference
			while (timeSinceLastFrame > sequence.void__5(frame)) {
				timeSinceLastFrame -= sequence.void__5(frame); // Subtract frame duration
				frame++; // Move to next frame
				if (frame < sequence.super_) {
					continue; // Continue to next frame if in range
				}
				frame -= sequence.for_; // Loop animation
				if (frame < 0 || frame >= sequence.super_) {
					sequence = null; // End animation if out of bounds
					break; // Exit loop
				}
			}

			// Update animation state
			lastTime = Client.OD - timeSinceLastFrame;
			if (sequence != null) {
				animId = sequence.const_[frame]; // Get frame ID
			}
		}

		// Resolve the object definition
		tm model; // Definition to build the model from
		if (modelIds != null) {
			model = resolveModel(); // Get variant
		} else {
			model = tm.void__7(objectId); // Load object definition
		}

		if (model == null) {
			return null; // No model
		} else {
			return model.void_(x, y, level, sizeX, sizeY, orientation, animId); // Build with animation frame
		}
	}

	public AnimatedOverlay(int objectId, int y, int x, int sizeX, int sizeY, int level, int orientation, int animationId,
			boolean randomStart) {
		this.objectId = objectId; // Store object ID
		this.x = x; // Store worldX
		this.y = y; // Store worldY
		this.level = level; // Store floor/level
		this.sizeX = sizeX; // Store X size
		this.sizeY = sizeY; // Store Y size
		this.orientation = orientation; // Store orientation
		if (animationId != -1) {
			// Snapshot animation data
			this.sequence = yg.int_[animationId]; // Load animation data
			this.frame = 0; // Start at frame 0
			this.lastTime = Client.OD; // Start at current client time
			if (randomStart && this.sequence.for_ != -1) {
				this.frame = (int) (Math.random() * this.sequence.super_); // Randomize starting frame
				this.lastTime -= (int) (Math.random() * this.sequence.void__5(this.frame)); // Adjust start time
			}
		}
		// Extract varbit/model data from object definition
		tm definition = tm.void__7(this.objectId);
		// Store references for variant resolution
		this.variantIndex = definition.volatile_; // Varbit index
		this.fallbackIndex = definition.const_; // Varp fallback index
		this.modelIds = definition.package_; // Get models to render
	}
}
