package com.solvonex.client;

/**
 * The collision map of one plane of the 104x104 scene: one flag word per tile, indexed
 * [first][second] as MapRegionBuilder indexes its tiles.
 *
 * Sides of a tile follow MapRegionBuilder's wall rotations: 0 is the low-first side, 1 the high-second side, 2
 * the high-first side and 3 the low-second side. Corner r lies between sides r and r+1 (0 = low
 * first/high second, 1 = high first/high second, 2 = high first/low second, 3 = low first/low
 * second).
 */
public final class CollisionMap {

	/** Wall on side 0..3 of the tile. */
	public static final int[] WALL = {
		0x1, 0x2, 0x4, 0x8
	};
	/** Wall corner 0..3 of the tile. */
	public static final int[] CORNER = {
		0x10, 0x20, 0x40, 0x80
	};
	/** Taken by an object's footprint. */
	public static final int OBJECT = 0x100;
	/** The wall and object bits shifted up by this many are the same things blocking projectiles. */
	public static final int PROJECTILE_SHIFT = 9;
	/** Blocked floor (flag-1 tiles and solid ground decorations); MapRegionBuilder clears it before it decodes terrain. */
	public static final int FLOOR = 0x1000000;

	private static final int[] SIDE_FIRST = {
		-1, 0, 1, 0
	};
	private static final int[] SIDE_SECOND = {
		0, 1, 0, -1
	};

	public final int[][] flags = new int[104][104];

	private void mark(int first, int second, int bits, boolean projectiles) {
		if (first >= 0 && first < 104 && second >= 0 && second < 104) {
			flags[first][second] |= projectiles ? bits | bits << PROJECTILE_SHIFT : bits;
		}
	}

	// Blocks the floor of a tile.
	public void blockFloor(int second, int first) {
		flags[first][second] |= FLOOR;
	}

	// Blocks the footprint of an object; rotation 1 and 3 turn it by 90 degrees.
	public void blockObject(boolean projectiles, int sizeFirst, int sizeSecond, int first, int second, int rotation) {
		if (rotation == 1 || rotation == 3) {
			int t = sizeFirst;
			sizeFirst = sizeSecond;
			sizeSecond = t;
		}
		for (int f = first; f < first + sizeFirst; f++) {
			for (int s = second; s < second + sizeSecond; s++) {
				mark(f, s, OBJECT, projectiles);
			}
		}
	}

	// Blocks a wall: type 0 a side, 1 and 3 a corner, 2 two sides (rotation and the next one).
	// The tile behind the wall gets the matching side or corner too.
	public void blockWall(int second, int rotation, int first, int type, boolean projectiles) {
		if (type == 0 || type == 2) {
			markSide(first, second, rotation, projectiles);
			if (type == 2) {
				markSide(first, second, rotation + 1 & 3, projectiles);
			}
		} else if (type == 1 || type == 3) {
			int next = rotation + 1 & 3;
			mark(first, second, CORNER[rotation], projectiles);
			mark(first + SIDE_FIRST[rotation] + SIDE_FIRST[next], second + SIDE_SECOND[rotation] + SIDE_SECOND[next], CORNER[rotation + 2 & 3], projectiles);
		}
	}

	private void markSide(int first, int second, int side, boolean projectiles) {
		mark(first, second, WALL[side], projectiles);
		mark(first + SIDE_FIRST[side], second + SIDE_SECOND[side], WALL[side + 2 & 3], projectiles);
	}
}
