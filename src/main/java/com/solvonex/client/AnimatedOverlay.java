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
	private AnimationSequence sequence; // animation sequence

	private final int[] modelIds; // Models to render
	private final int variantIndex; // varbit index from Varbit for bit extraction
	private final int fallbackIndex; // Varp fallback index when varbit out of range

	// resolve the correct variant definition from current varbit/varp values
	private SceneryDefinition resolveDefinition() {
		int varbitValue = -1;
		if (variantIndex != -1 && variantIndex < Varbit.varbits.length) {
			Varbit varbit = Varbit.varbits[variantIndex];
			int varPacked = client.varpValues[varbit.varp];
			int rangeBits = varbit.highBit - varbit.lowBit;
			int mask = Client.bitMasks[rangeBits];
			varbitValue = varPacked >> varbit.lowBit & mask;
		} else if (fallbackIndex != -1 && fallbackIndex < client.varpValues.length) {
			varbitValue = client.varpValues[fallbackIndex];
		}
		if (varbitValue >= 0 && varbitValue < modelIds.length && modelIds[varbitValue] != -1) {
			return SceneryDefinition.forId(modelIds[varbitValue]);
		}
		return null;
	}

	@Override
	public Model getDelegate() {
		int animId = -1; // Current animation ID
		if (sequence != null) {
			int timeSinceLastFrame = Client.loopCycle - lastTime; // Time since last frame
			if (timeSinceLastFrame > 100 && sequence.loopBackFrames > 0) {
				timeSinceLastFrame = 100; // Cap time difference to 100
			}

			// Advance frames based on time difference
			while (timeSinceLastFrame > sequence.frameDuration(frame)) {
				timeSinceLastFrame -= sequence.frameDuration(frame); // Subtract frame duration
				frame++; // Move to next frame
				if (frame < sequence.frameCount) {
					continue; // Continue to next frame if in range
				}
				frame -= sequence.loopBackFrames; // Loop animation
				if (frame < 0 || frame >= sequence.frameCount) {
					sequence = null; // End animation if out of bounds
					break; // Exit loop
				}
			}

			// Update animation state
			lastTime = Client.loopCycle - timeSinceLastFrame;
			if (sequence != null) {
				animId = sequence.frameIds[frame]; // Get frame ID
			}
		}

		// Resolve the object definition
		SceneryDefinition definition; // Definition to build the model from
		if (modelIds != null) {
			definition = resolveDefinition(); // Get variant
		} else {
			definition = SceneryDefinition.forId(objectId); // Load object definition
		}

		if (definition == null) {
			return null; // No model
		} else {
			return definition.getModel(x, y, level, sizeX, sizeY, orientation, animId); // Build with animation frame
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
			this.sequence = AnimationSequence.table[animationId]; // Load animation data
			this.frame = 0; // Start at frame 0
			this.lastTime = Client.loopCycle; // Start at current client time
			if (randomStart && this.sequence.loopBackFrames != -1) {
				this.frame = (int) (Math.random() * this.sequence.frameCount); // Randomize starting frame
				this.lastTime -= (int) (Math.random() * this.sequence.frameDuration(this.frame)); // Adjust start time
			}
		}
		// Extract varbit/model data from object definition
		SceneryDefinition definition = SceneryDefinition.forId(this.objectId);
		// Store references for variant resolution
		this.variantIndex = definition.varbitId; // Varbit index
		this.fallbackIndex = definition.varpId; // Varp fallback index
		this.modelIds = definition.variantIds; // Get models to render
	}
}
