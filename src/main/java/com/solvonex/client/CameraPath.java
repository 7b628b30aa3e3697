/*
 * Plays a scripted camera flight on a Client. The constructor picks one of four keyframe lists at
 * random, and init places the camera at the first keyframe. Each call to step then moves position
 * and angles one frame toward the next keyframe and writes them to the client's camera fields
 * through apply. Angles use 2048 units per turn. A keyframe can also jump the client to another
 * region, and a looping path reloads its start plane and region when it runs out of keyframes.
 */
package com.solvonex.client;

public final class CameraPath {
	/**
	 * Java's % keeps the sign of the dividend, so a negative remainder is shifted up by one
	 * circle; -10 with a circle of 2048 gives 2038.
	 */
	private static double wrapAngle(double angle, double circle) {
		angle %= circle;
		if (angle < 0.0D) {
			angle += circle;
		}

		return angle;
	}

	private Client client;
	private boolean loop;
	public int startX;
	public int startY;
	public int plane;
	public int[] keyframes;
	private int keyIndex;
	private int framesLeft;
	private double x;
	private double y;
	private double z;
	private double yaw;
	private double pitch;
	private double dX;
	private double dY;
	private double dZ;
	private double dYaw;
	private double dPitch;

	/**
	 * Takes the absolute value first, so negative deltas still add positively to the sum in step.
	 */
	private static double powFifth(double x) {
		x = Math.abs(x);
		return x * x * x * x * x;
	}

	/**
	 * Returns whichever of three candidate differences on the 2048 circle is smallest in
	 * magnitude, with ties falling to the plain difference. With target 10 and current 2040, d1 is
	 * -2030, d2 is 18 and d3 is -4078, so 18 is returned.
	 */
	private static double wrapDelta(double target, double current) {
		double d1 = target - current;
		double d2 = 2048.0D - current + target;
		double d3 = target - current - 2048.0D;
		double absD1 = Math.abs(d1);
		double absD2 = Math.abs(d2);
		double absD3 = Math.abs(d3);
		if (absD1 < absD2 && absD1 < absD3) {
			return d1;
		} else if (absD2 < absD1 && absD2 < absD3) {
			return d2;
		} else if (absD3 < absD1 && absD3 < absD2) {
			return d3;
		} else {
			return d1;
		}
	}

	/**
	 * Rounds half away from zero: 2.5 becomes 3.0 and then 3, and -2.5 becomes -3.0 and then -3.
	 */
	private static int round(double x) {
		if (x < 0.0D) {
			x -= 0.5D;
		} else {
			x += 0.5D;
		}

		return (int)x;
	}

	public CameraPath(Client client) {
		// Math.random is below 1, so preset is 0 to 3.
		int preset = (int) (Math.random() * 4.0D);
		this.client = client;
		switch(preset) {
		case 0:
			this.setPath(401, 424, 0, true, new int[] { 6711, 5920, -1901, 2032, 383, 0, 6597, 7213, -665, 2034, 128, 0, 6454, 8791, -715, 1983, 133, 0, 6452, 9108, -1017, 1951, 208, 0, 6131, 10220, -1420, 1794, 288, 0, 6135, 11541, -1420, 1277, 288, 0, 7432, 11543, -1420, 772, 288, 0, 7440, 10224, -1420, 256, 288, 0 });
			break;
		case 1:
			// The last frame count is oneMinus(4), which is -3. In step, a non-positive count
			// gives the multiplier 1 - (-3) = 4, so this leg takes four times its distance-based
			// duration.
			this.setPath(375, 422, 0, true, new int[] { 7963, 6612, -425, 500, 128, 0, 6431, 6612, -1073, 500, 128, 0, 5792, 6612, -1145, 500, 128, 0, 5792, 6612, -1145, 500, 128, 0, 4500, 6612, -950, 500, 128, 0, 2750, 6568, -1500, 556, 128, 0, 2750, 6568, -1500, 2900, 150, oneMinus(4) });
			break;
		case 2:
			this.setPath(265, 489, 0, true, new int[] { 7963, 6612, -425, 500, 128, 0, 6431, 6612, -1073, 500, 128, 0, 5792, 6612, -1145, 500, 128, 0, 5792, 6612, -1145, 500, 128, 0, 4500, 6612, -950, 500, 128, 0, 2750, 6568, -1500, 556, 128, 0, 2750, 6568, -1500, 2900, 150, oneMinus(4) });
			break;
		case 3:
			this.setPath(209, 709, 0, true, new int[] { 7582, 9403, -759, 1033, 128, 0, 7581, 7931, -580, 1034, 128, 0, 6193, 6717, -675, 1033, 128, 0, 6193, 5966, -727, 1033, 128, 0, 5804, 6818, -983, 1130, 163, 0, 7262, 6806, -1153, 1418, 183, 0, 8317, 7593, -1388, 1683, 233, 0, 9258, 9134, -1765, 348, 311, 0, 7638, 9070, -1256, 475, 249, 0, 6660, 9037, -615, 459, 128, 0, 6089, 9581, -698, 635, 158, 0, 5578, 9715, -579, 650, 128, 0 });
		}

		// init reads the keyframes that setPath just stored, so it has to run after the switch.
		this.init();
	}

	public void setPath(int startX, int startY, int plane, boolean loop, int[] keyframes) {
		this.startX = startX;
		this.startY = startY;
		this.plane = plane;
		this.loop = loop;
		this.keyframes = keyframes;
	}

	// Keyframes are six ints each: x, y, z, yaw, pitch, frame count.
	// A frame count of Integer.MIN_VALUE moves the client base to (x, y) on plane z instead.
	public void step() {
		// Allows at most one restart per call, so a looping path with no usable keyframes still
		// returns.
		boolean didLoop = false;

		while (this.framesLeft < 1) {
			int keyframeCount = this.keyframes.length / 6;

			// Running past the last keyframe restarts a looping path at keyframe 0, and that call
			// returns without moving the camera.
			if (keyIndex < 0 || keyIndex >= keyframeCount) {
				if (this.loop && !didLoop) {
					didLoop = true;
					keyIndex = 0;
					this.framesLeft = 0;
					if (client.plane != this.plane) {
						client.plane = this.plane;
					}

					if (client.regionChunkX != this.startX || client.regionChunkY != this.startY) {
						client.loadRegion(this.startX, this.startY);
					}

					client.setSceneState(1);
				}

				return;
			}

			// Shifting by 2 and by 1 and adding gives keyIndex * 6, the offset of this keyframe's
			// six ints.
			int index = (keyIndex << 2) + (keyIndex << 1);
			++keyIndex;

			if (this.keyframes[index + 5] != Integer.MIN_VALUE) {
				double xDelta = this.keyframes[index] - this.x;
				double yDelta = this.keyframes[index + 1] - this.y;
				double zDelta = this.keyframes[index + 2] - this.z;
				// Target angles are masked into 0..2047 before the shortest signed delta to the
				// current angle is taken.
				double yawDelta = this.keyframes[index + 3] & 2047;
				yawDelta = wrapDelta(yawDelta, this.yaw);
				double pitchDelta = this.keyframes[index + 4] & 2047;
				pitchDelta = wrapDelta(pitchDelta, this.pitch);
				this.framesLeft = this.keyframes[index + 5];
				if (this.framesLeft < 1) {
					// Non-positive counts derive the duration from the distance to travel
					int frameMultiplier = oneMinus(this.framesLeft);
					double powerSum = powFifth(xDelta) + powFifth(yDelta) + powFifth(zDelta) + powFifth(yawDelta) + powFifth(pitchDelta);
					double distance = Math.pow(powerSum, 0.2D);
					this.framesLeft = round(distance / 7.5D);
					if (this.framesLeft < 1) {
						this.framesLeft = 1;
					}

					this.framesLeft *= frameMultiplier;
				}

				// framesLeft is at least 1 here, so the division is safe, and the loop exits on
				// its next check.
				this.dX = xDelta / this.framesLeft;
				this.dY = yDelta / this.framesLeft;
				this.dZ = zDelta / this.framesLeft;
				this.dYaw = yawDelta / this.framesLeft;
				this.dPitch = pitchDelta / this.framesLeft;
				continue;
			}

			// In a jump keyframe, x and y are region coordinates and z is the plane. The break
			// leaves framesLeft below 1, so this call moves nothing and the next call reads the
			// following keyframe.
			client.markSceneReplacing();
			if (client.plane != this.keyframes[index + 2]) {
				client.plane = this.keyframes[index + 2];
			}

			if (client.regionChunkX != this.keyframes[index] || client.regionChunkY != this.keyframes[index + 1]) {
				client.loadRegion(this.keyframes[index], this.keyframes[index + 1]);
			}

			client.setSceneState(1);
			break;
		}

		// Each call advances exactly one frame of the current leg.
		if (this.framesLeft > 0) {
			this.x += this.dX;
			this.y += this.dY;
			this.z += this.dZ;
			// Wrapping keeps the accumulated angles inside 0 to 2048.
			this.yaw = wrapAngle(this.yaw + this.dYaw, 2048.0D);
			this.pitch = wrapAngle(this.pitch + this.dPitch, 2048.0D);
			this.apply();
			--this.framesLeft;
		}
	}

	/**
	 * keyIndex starts at 1 because keyframe 0 is applied here directly as the start pose. A list
	 * shorter than six ints leaves the pose as it was.
	 */
	public void init() {
		this.keyIndex = 1;
		this.framesLeft = 0;
		if (this.keyframes.length < 6) {
		} else {
			this.x = this.keyframes[0];
			this.y = this.keyframes[1];
			this.z = this.keyframes[2];
			this.yaw = this.keyframes[3] & 2047;
			this.pitch = this.keyframes[4] & 2047;
			this.apply();
		}
	}

	public void idle() {
	}

	/**
	 * ~value is -value - 1, so the result equals 1 - value: 4 gives -3, and -3 gives 4.
	 */
	private static final int oneMinus(final int value) {
		return ~value + 2;
	}

	/**
	 * Angles are masked again after rounding, because a value such as 2047.6 rounds to 2048.
	 */
	public void apply() {
		client.cameraX = round(this.x);
		client.cameraY = round(this.y);
		client.cameraZ = round(this.z);
		client.cameraYaw = round(this.yaw) & 2047;
		client.cameraPitch = round(this.pitch) & 2047;
	}
}
