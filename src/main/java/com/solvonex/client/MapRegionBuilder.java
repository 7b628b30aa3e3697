/*
 * Builds one 104 by 104 tile, four-plane region for a Scene from two kinds of byte stream. The
 * terrain streams go through decodeTile into per-tile shape, rotation, floor ids, flags and
 * heights. The object streams go through placeObject, which adds models to the Scene, blocks
 * CollisionMap tiles and records shadow and edge bits. buildScene then lights and colour-blends
 * the tiles, hands them to the Scene and merges the edge bits into occluders. The calls must run
 * in that order: placeObject reads the heights and flags the terrain pass wrote, and buildScene
 * reads the shadow and edgeFlags that placeObject wrote. The static checks objectsReady and
 * requestObjectModels read the same object format without placing anything.
 */
package com.solvonex.client;

public final class MapRegionBuilder {

	/**
	 * Per plane and tile, the shape decoded from opcodes 2..49 as (opcode - 2) / 4, giving 0..11;
	 * buildScene adds 1 before passing it to addTile, so 0 here reaches the Scene as shape 1.
	 */
	private final byte[][][] shapeId;
	/**
	 * Indexed by rotation 0..3, one bit per tile side; straight walls, both halves of type-2 walls
	 * and type 4 and 5 decorations pick their entry by rotation.
	 */
	private static final int WALL_SIDE_BITS[] = {
		1, 2, 4, 8
	};
	/**
	 * With DIR_Y this gives a unit tile step per rotation: 0 is (1,0), 1 is (0,-1), 2 is (-1,0), 3
	 * is (0,1); type-5 decorations are pushed that way by the wall's displacement.
	 */
	private static final int DIR_X[] = {
		1, 0, -1, 0
	};
	/**
	 * Both dimensions are fixed at 104 by the constructor, and the per-vertex arrays get one extra
	 * entry each way.
	 */
	private final int mapWidth;
	/**
	 * Owned by the caller and shared with it; decodeTile and flattenGround write it, and tiles,
	 * objects and occluders read corner heights from it. Each higher plane is stored lower in
	 * value, 240 below the one under it by default.
	 */
	private final int heights[][][];
	private static final int DIR_Y[] = {
		0, -1, 0, 1
	};
	/**
	 * When filterByPlane is set, only tiles and objects whose bridgedPlane equals this value are
	 * built.
	 */
	public static int visiblePlane;
	/**
	 * Three bits per occluder pass of buildScene: 0x249 sets the maskA bit, 0x492 the maskB bit
	 * and 0x924 the maskC bit of all four passes, so one write is seen by every pass whose
	 * maxPlane reaches its plane.
	 */
	private final int edgeFlags[][][];
	/**
	 * Per-vertex light level, rebuilt for each plane in turn by buildScene; only indices 1..102
	 * are written, so the border keeps whatever the previous plane or the allocation left there.
	 */
	private final int lightMap[][];
	// per-column running colour totals used to blend overlay colours
	private final int hueSums[];
	/**
	 * Static, so it is shared by all builders; placeObject and buildScene lower it to the smallest
	 * plane they draw.
	 */
	public static int lowestPlane = 99;
	/**
	 * Per tile, (opcode - 2 + rot) & 3 from decodeTile, so a rotated chunk also turns each tile's
	 * shape.
	 */
	private final byte[][][] rotation;
	/**
	 * Per-vertex darkness subtracted from the light in buildScene: walls set 50, type 10 and 11
	 * objects up to 30, and flattenGround sets 127.
	 */
	private final byte[][][] shadow;
	/**
	 * Like hueSums, these hold per-column totals of saturation, lightness, hue weight and
	 * blended-floor count for the rows currently inside the sliding window of buildScene.
	 */
	private final int saturationSums[];
	private final int lightnessSums[];
	private final int hueWeightSums[];
	private final int floorCounts[];
	/**
	 * Opcode minus 81, giving 1..174, with 0 meaning none; it is read back with & 0xff and used as
	 * an index into BlendedFloor.definitions after subtracting 1.
	 */
	private final byte[][][] blendedFloorId;
	/**
	 * The byte after opcodes 2..49, with 0 meaning none; read back with & 0xff, it is an index
	 * into ShapedFloor.definitions after subtracting 1.
	 */
	private final byte[][][] shapedFloorId;
	/**
	 * Owned by the caller; opcodes 50..81 set it to opcode minus 49. Bit 1 blocks the floor, bit 2
	 * on plane 1 marks a bridge, bit 8 pins a tile to plane 0, and 0x10 hides a tile under
	 * filterByPlane.
	 */
	private final byte[][][] tileFlags;
	/**
	 * Used by the corner walls of types 1 and 3, one bit per rotation.
	 */
	private static final int WALL_CORNER_BITS[] = {
		16, 32, 64, 128
	};
	/**
	 * Static switch for the visiblePlane filter in placeObject and buildScene, and for the type-22
	 * skip in objectsReady and placeObject.
	 */
	public static boolean filterByPlane = true;
	private final int mapHeight;

	/**
	 * Packs hue into bits 10-15, saturation into bits 7-9 and lightness into bits 0-6. Each
	 * brightness threshold passed halves the saturation once. Example: hue 100, saturation 128,
	 * lightness 200 passes 179 and 192, so saturation becomes 32, and the result is 25600 + 128 +
	 * 100 = 25828.
	 */
	private int packHsl(int hue, int saturation, int lightness) {
		if (lightness > 179) {
			saturation /= 2;
		}
		if (lightness > 192) {
			saturation /= 2;
		}
		if (lightness > 217) {
			saturation /= 2;
		}
		if (lightness > 243) {
			saturation /= 2;
		}
		return (hue / 4 << 10) + (saturation / 32 << 7) + lightness / 2;
	}

	// Decodes the terrain of one rotated 8x8 chunk; all other tiles of the block are skipped.
	public final void decodeChunkTerrain(int sourcePlane, int chunkRotation, CollisionMap planes[], int worldX, int chunkX, byte data[], int chunkY, int targetPlane, int worldY) {
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++)
				if (worldX + i > 0 && worldX + i < 103 && worldY + j > 0 && worldY + j < 103) {
					// Bit 24 of flags is cleared only on interior tiles 1..102, before decoding.
					planes[targetPlane].flags[worldX + i][worldY + j] &= ~CollisionMap.FLOOR;
				}
		}
	
		// Tiles take a variable number of bytes, so every tile before the chunk's ones has to be
		// read to reach them.
		PacketBuffer buffer = new PacketBuffer(data);
		// Every tile of all four planes is read so the stream stays aligned. Only the chosen 8x8
		// area on plane p is kept, moved by the ChunkRotation rotation; the rest get -1 coordinates and are
		// dropped.
		for (int p = 0; p < 4; p++) {
			for (int x = 0; x < 64; x++) {
				for (int y = 0; y < 64; y++) {
					if (p == sourcePlane && x >= chunkX && x < chunkX + 8 && y >= chunkY && y < chunkY + 8) {
						// The x argument receives the world-Y expression and the y argument the
						// world-X one; decodeTile stores at [plane][y][x], so the first array
						// index ends up as worldX plus the rotated offset. chunkRotation is also
						// passed as rot, so tile shapes turn with the chunk.
						decodeTile(worldY + ChunkRotation.rotateTileY(y & 7, chunkRotation, x & 7), 0, buffer, worldX + ChunkRotation.rotateTileX(chunkRotation, y & 7, x & 7), targetPlane, chunkRotation, 0);
					} else {
						// -1 fails decodeTile's range check, so that tile's bytes are consumed and
						// discarded.
						decodeTile(-1, 0, buffer, -1, 0, 0, 0);
					}
				}
			}
		}
	}

	/**
	 * Scales the packed colour's 7-bit lightness by a light level. -2 returns the constant
	 * 12345678, and -1 returns the light inverted as 127 minus the light clamped to 0..127, so
	 * light 84 gives 43.
	 */
	private int adjustColor(int hsl, int lightness) {
		if (hsl == -2) {
			return 12345678;
		}
		if (hsl == -1) {
			if (lightness < 0) {
				lightness = 0;
			} else if (lightness > 127) {
				lightness = 127;
			}
			lightness = 127 - lightness;
			return lightness;
		}
		// Example: hsl 25828 has lightness bits 100, so light 96 gives 96 * 100 / 128 = 75, and
		// the result is 25728 + 75 = 25803.
		lightness = lightness * (hsl & 0x7f) / 128;
		if (lightness < 2) {
			lightness = 2;
		} else if (lightness > 126) {
			lightness = 126;
		}
		return (hsl & 0xff80) + lightness;
	}

	/**
	 * Weights the 3 by 3 neighbourhood: the four corners together by 1/16, the four sides by 1/8
	 * and the centre by 1/4. With each noise in 0..255 this stays within 0..253.
	 */
	private static int smoothNoise(int x, int y) {
		int corners = noise(x - 1, y - 1) + noise(x + 1, y - 1) + noise(x - 1, y + 1) + noise(x + 1, y + 1);
		int sides = noise(x - 1, y) + noise(x + 1, y) + noise(x, y - 1) + noise(x, y + 1);
		int center = noise(x, y);
		return corners / 16 + sides / 8 + center / 4;
	}

	// Decodes the terrain of a whole 64x64 block on all four planes.
	public final void decodeTerrain(byte data[], int baseX, int baseY, int offset, int seed, CollisionMap planes[]) {
		// Clears the floor flag over the block's interior, indexing it as [baseY + dy][baseX +
		// dx], which is the same slot decodeTile fills for that tile.
		for (int plane = 0; plane < 4; plane++) {
			for (int dy = 0; dy < 64; dy++) {
				for (int dx = 0; dx < 64; dx++)
					if (baseY + dy > 0 && baseY + dy < 103 && baseX + dx > 0 && baseX + dx < 103) {
						planes[plane].flags[baseY + dy][baseX + dx] &= ~CollisionMap.FLOOR;
					}
			}
		
		}
		PacketBuffer buffer = new PacketBuffer(data);
		for (int plane = 0; plane < 4; plane++) {
			for (int dy = 0; dy < 64; dy++) {
				for (int dx = 0; dx < 64; dx++) {
					// The seed and offset shift the noise inputs of proceduralDepth, so different
					// blocks get different default ground.
					decodeTile(dx + baseX, seed, buffer, dy + baseY, plane, 0, offset);
				}
			}
		}
	}

	// Checks that every object placed inside the map area is ready to be built.
	public static boolean objectsReady(int baseX, byte data[], int baseY) {
		// Combined with &=, so one unready definition makes the result false while modelsReady is
		// still called for every later id in the stream.
		boolean valid = true;
		PacketBuffer buffer = new PacketBuffer(data);
		// Stream layout: id deltas as big smarts ended by 0; after each id, position deltas as
		// smarts ended by 0, each followed by one byte of type << 2 | rotation.
		for (int id = -1; ;) {
			int delta = buffer.readBigSmart();
			if (delta == 0) {
				break;
			}
			// Starting at -1 makes a first delta of 1 mean id 0.
			id += delta;
			// after one placement of this object was checked the rest are only skipped
			boolean checked = false;
			for (int pos = 0; ;) {
				if (checked) {
					// Once one placement of this id has been checked, the remaining positions are
					// read only to keep the stream aligned, so pos is no longer updated.
					int skip = buffer.readSmart();
					if (skip == 0) {
						break;
					}
					buffer.readUnsignedByte();
					continue;
				}
				int posDelta = buffer.readSmart();
				if (posDelta == 0) {
					break;
				}
				// The stored delta is one more than the step, so a first delta of 75 gives pos 74,
				// which is localX 1 and localY 10. Bits 12 and up hold the plane, which is not
				// used here.
				pos += posDelta - 1;
				int localY = pos & 0x3f;
				int localX = pos >> 6 & 0x3f;
				// Only the type is needed here; the rotation in the low two bits is discarded.
				int type = buffer.readUnsignedByte() >> 2;
				int wx = localX + baseX;
				int wy = localY + baseY;
				// The same interior bounds of 1..102 that placeObjects uses, so tiles that are
				// never placed are never checked.
				if (wx > 0 && wy > 0 && wx < 103 && wy < 103) {
					SceneryDefinition definition = SceneryDefinition.forId(id);
					// Skips without setting checked, so a later in-range placement of the same id
					// can still be checked.
					if (type == 22 && filterByPlane && !definition.interactive && !definition.keepDecoration) {
						continue;
					}
					valid &= definition.modelsReady();
					checked = true;
				}
			}
		}

		return valid;
	}

	/**
	 * Flag 8 on the tile forces plane 0. Otherwise bit 2 of the plane-1 flags (the bridge bit)
	 * lowers any plane above 0 by one; for example, plane 2 under a bridge becomes 1.
	 */
	private int bridgedPlane(int x, int plane, int y) {
		if ((tileFlags[plane][y][x] & 8) != 0) {
			return 0;
		}
		if (plane > 0 && (tileFlags[1][y][x] & 2) != 0) {
			return plane - 1;
		}
		return plane;
	}

	/**
	 * scale must be a power of two, because the fraction comes from masking with scale - 1; for
	 * example, x 9 at scale 4 gives grid cell 2 and fraction 1. The four smoothed corner values
	 * are blended along x and then along y.
	 */
	private static int interpolatedNoise(int x, int y, int scale) {
		int gx = x / scale;
		int fx = x & scale - 1;
		int gy = y / scale;
		int fy = y & scale - 1;
		int n00 = smoothNoise(gx, gy);
		int n10 = smoothNoise(gx + 1, gy);
		int n01 = smoothNoise(gx, gy + 1);
		int n11 = smoothNoise(gx + 1, gy + 1);
		int top = cosineInterpolate(n00, n10, fx, scale);
		int bottom = cosineInterpolate(n01, n11, fx, scale);
		return cosineInterpolate(top, bottom, fy, scale);
	}

	// Cosine interpolation between two values.
	private static int cosineInterpolate(int from, int to, int fraction, int scale) {
		// Parsed as (65536 - COSINE[index]) >> 1, where index = fraction * 1024 / scale; fraction
		// 1 at scale 4 reads index 256.
		int t = 65536 - RenderTables.COSINE[fraction * 1024 / scale] >> 1;
		// t is a 16.16 weight, so the two terms add up to a blend of from and to.
		return (from * (65536 - t) >> 16) + (to * t >> 16);
	}

	// Places all objects of a 64x64 block into the scene.
	public final void placeObjects(int baseX, CollisionMap planes[], int baseY, Scene scene, byte data[]) {

		// Same stream format as objectsReady, but every in-range placement is placed, with its
		// plane taken from bits 12 and up.
		PacketBuffer buffer = new PacketBuffer(data);
		for (int id = -1; ;) {
			int delta = buffer.readBigSmart();
			if (delta == 0) {
				break;
			}
			id += delta;
			for (int pos = 0; ;) {
				int posDelta = buffer.readSmart();
				if (posDelta == 0) {
					break;
				}
				pos += posDelta - 1;
				int ly = pos & 0x3f;
				int lx = pos >> 6 & 0x3f;
				int plane = pos >> 12;
				int packed = buffer.readUnsignedByte();
				int type = packed >> 2;
				int rotation = packed & 3;
				int wx = lx + baseX;
				int wy = ly + baseY;
				// The border tiles 0 and 103 and any plane of 4 or more are dropped; the position
				// is still fully read, so the stream stays aligned.
				if (wx > 0 && wy > 0 && wx < 103 && wy < 103 && plane >= 0 && plane < 4) {
					int collisionPlane = plane;
					// A bridged tile's object is attached to the collision plane below, but still
					// drawn on its own plane. A null collisionMap is allowed, since placeObject
					// checks it.
					if ((tileFlags[1][wx][wy] & 2) == 2) {
						collisionPlane--;
					}
					CollisionMap collisionMap = null;
					if (collisionPlane >= 0) {
						collisionMap = planes[collisionPlane];
					}
					// Passes wy as placeObject's y and wx as its x, so inside placeObject the
					// first array index is lx + baseX.
					placeObject(wy, scene, collisionMap, type, plane, wx, id, rotation);
				}
			}
		}
	}

	/**
	 * Like adjustColor, but -1 returns the light clamped to 2..126 without inverting it.
	 */
	public static final int scaleHslLightness(int hsl, int lightness) {
		if (hsl == -2) {
			return 12345678;
		}
		if (hsl == -1) {
			if (lightness < 2) {
				lightness = 2;
			} else if (lightness > 126) {
				lightness = 126;
			}
			return lightness;
		}
		lightness = lightness * (hsl & 0x7f) / 128;
		if (lightness < 2) {
			lightness = 2;
		} else if (lightness > 126) {
			lightness = 126;
		}
		return lightness + (hsl & 0xff80);
	}

	/**
	 * Integer hash of the two coordinates; the multiplications rely on int wraparound, and the top
	 * bit is masked off before bits 19..26 are taken, giving 0..255.
	 */
	private static int noise(int x, int y) {
		int n = x + y * 57;
		n = n << 13 ^ n;
		int v = n * (n * n * 15731 + 789221) + 1376312589 & 0x7fffffff;
		return v >> 19 & 0xff;
	}

	/**
	 * Types other than 11 and 5..8, such as 9, 22 and 12 and up, are passed to modelReady
	 * unchanged.
	 */
	public static boolean objectModelReady(int id, int type) {
		SceneryDefinition definition = SceneryDefinition.forId(id);
		// Maps types to the model kinds placeObject builds: 11 as 10, and 5..8 as 4.
		if (type == 11) {
			type = 10;
		}
		if (type >= 5 && type <= 8) {
			type = 4;
		}
		return definition.modelReady(type);
	}

	/**
	 * Gives the same packed value as packHsl, only summed in a different order, and it is static
	 * and public.
	 */
	public static final int packHsl16(int hue, int saturation, int lightness) {
		if (lightness > 179) {
			saturation /= 2;
		}
		if (lightness > 192) {
			saturation /= 2;
		}
		if (lightness > 217) {
			saturation /= 2;
		}
		if (lightness > 243) {
			saturation /= 2;
		}
		return lightness / 2 + (hue / 4 << 10) + (saturation / 32 << 7);
	}

	// Reads one tile's attributes; tiles outside the map are read and dropped.
	private void decodeTile(int x, int seed, PacketBuffer buffer, int y, int plane, int rot, int offset) {
		// Any exception from a malformed stream is printed and the rest of this tile is abandoned,
		// so the following tiles read from wherever the buffer stopped.
		try {
			if (y >= 0 && y < 104 && x >= 0 && x < 104) {
				// Reset first, so flags from an earlier decode of this tile do not survive when
				// the new stream sets none.
				tileFlags[plane][y][x] = 0;
				while (true) {
					int opcode = buffer.readUnsignedByte();
					if (opcode == 0) {
						if (plane == 0) {
							// proceduralDepth returns 10..60, so an unset plane-0 height lies
							// between -80 and -480.
							heights[0][y][x] = -proceduralDepth(932731 + y + offset, 556238 + x + seed) * 8;
						} else {
							// Higher planes sit relative to the plane below, so planes must be
							// decoded bottom-up; decodeTerrain keeps plane as the outer loop for this.
							heights[plane][y][x] = heights[plane - 1][y][x] - 240;
						}
						break;
					}
					if (opcode == 1) {
						int value = buffer.readUnsignedByte();
						// A stored 1 is treated as 0. On plane 0, value 30 gives -240; on a higher
						// plane it gives 240 below the plane beneath.
						if (value == 1) {
							value = 0;
						}
						if (plane == 0) {
							heights[0][y][x] = -value * 8;
						} else {
							heights[plane][y][x] = heights[plane - 1][y][x] - value * 8;
						}
						break;
					}
					// Opcodes 2..49 cover 12 shapes times 4 rotations; for example, opcode 7 gives
					// shape 1 and rotation 1, or rotation 3 when rot is 2.
					if (opcode <= 49) {
						shapedFloorId[plane][y][x] = buffer.readByte();
						shapeId[plane][y][x] = (byte) ((opcode - 2) / 4);
						rotation[plane][y][x] = (byte) (opcode - 2 + rot & 3);
					} else if (opcode <= 81) {
						// Opcodes 50..81 replace the whole flag byte with 1..32; they do not OR
						// into it.
						tileFlags[plane][y][x] = (byte) (opcode - 49);
					} else {
						// Opcodes 82..255 give blended floor ids 1..174.
						blendedFloorId[plane][y][x] = (byte) (opcode - 81);
					}
				}
			} else {
				// This branch must consume exactly the bytes of the branch above: one extra byte
				// for opcode 1 and for 2..49, and none for the rest.
				for (; ;) {
					int opcode = buffer.readUnsignedByte();
					if (opcode == 0) {
						break;
					}
					if (opcode == 1) {
						buffer.readUnsignedByte();
						break;
					}
					if (opcode <= 49) {
						buffer.readUnsignedByte();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * heights and tileFlags are kept by reference and not allocated here; every other array is
	 * sized from the fixed 104 by 104 region.
	 */
	public MapRegionBuilder(byte tileFlags[][][], int heights[][][]) {
		lowestPlane = 99;
		mapWidth = 104;
		mapHeight = 104;
		this.heights = heights;
		this.tileFlags = tileFlags;
		blendedFloorId = new byte[4][mapWidth][mapHeight];
		shapedFloorId = new byte[4][mapWidth][mapHeight];
		shapeId = new byte[4][mapWidth][mapHeight];
		rotation = new byte[4][mapWidth][mapHeight];
		// One larger than the tile grid, because walls and objects write vertices at x + 1 and y +
		// 1, and the occluder scan reaches index 104.
		edgeFlags = new int[4][mapWidth + 1][mapHeight + 1];
		shadow = new byte[4][mapWidth + 1][mapHeight + 1];
		lightMap = new int[mapWidth + 1][mapHeight + 1];
		// One entry per column of the window, since the row sums of buildScene are kept per
		// column.
		hueSums = new int[mapHeight];
		saturationSums = new int[mapHeight];
		lightnessSums = new int[mapHeight];
		hueWeightSums = new int[mapHeight];
		floorCounts = new int[mapHeight];
	}

	// Adds a single object to the scene using the given height map.
	public static void addObject(Scene scene, int rotation, int x, int shapeType, int heightPlane, CollisionMap collisionMap, int heights[][][], int y, int objId, int drawPlane) {
		// The y argument is the first heights index here, and it also fills the low key bits.
		// heightPlane and drawPlane are separate, so an object can use one plane's ground heights
		// but be added to another plane of the scene.
		int h0 = heights[heightPlane][y][x];
		int h1 = heights[heightPlane][y + 1][x];
		int h2 = heights[heightPlane][y + 1][x + 1];
		int h3 = heights[heightPlane][y][x + 1];
		// The average of the four corners, rounded down by the shift; for example, 0, -8, -16 and
		// -24 give -48 >> 2 = -12.
		int avgH = h0 + h1 + h2 + h3 >> 2;
		SceneryDefinition definition = SceneryDefinition.forId(objId);
		// Same layout as placeObject's key, except that the id is always masked to 15 bits and the
		// low bits hold the y argument.
		int key = y + (x << 7) + ((objId & 0x7fff) << 14) + 1073741824;
		if (!definition.interactive) {
			key += 0x80000000;
		}
		// Rotation goes in bits 6-7 and shape type in bits 0-5; for example, rotation 2 with type
		// 10 gives 138, which is stored as byte -118.
		byte config = (byte) ((rotation << 6) + shapeType);
		// collisionMap is used without a null check in this method, so callers must pass one
		// whenever the definition blocks movement.
		if (shapeType == 22) {
			Object model;
			if (definition.animationId == -1 && definition.variantIds == null) {
				model = definition.getModel(22, rotation, h0, h1, h2, h3, -1);
			} else {
				model = new AnimatedOverlay(objId, rotation, 22, h1, h2, h0, h3, definition.animationId, true);
			}
			scene.addGroundDecoration(drawPlane, avgH, x, (DelegatingNode) model, config, key, y, objId);
			if (definition.solid && definition.interactive) {
				collisionMap.blockFloor(x, y);
			}
			return;
		}
		if (shapeType == 10 || shapeType == 11) {
			Object model;
			if (definition.animationId == -1 && definition.variantIds == null) {
				model = definition.getModel(10, rotation, h0, h1, h2, h3, -1);
			} else {
				model = new AnimatedOverlay(objId, rotation, 10, h1, h2, h0, h3, definition.animationId, true);
			}
			if (model != null) {
				int yawExtra = 0;
				if (shapeType == 11) {
					yawExtra += 256;
				}
				int wide;
				int high;
				// A quarter or three-quarter turn swaps the footprint, so a 2 by 3 definition at
				// rotation 1 is added as wide 3, high 2; type 11 also adds 256 to the yaw.
				if (rotation == 1 || rotation == 3) {
					wide = definition.sizeY;
					high = definition.sizeX;
				} else {
					wide = definition.sizeX;
					high = definition.sizeY;
				}
				scene.addObject(key, config, avgH, high, (DelegatingNode) model, wide, drawPlane, yawExtra, x, y, objId);
			}
			if (definition.solid) {
				collisionMap.blockObject(definition.blocksProjectiles, definition.sizeX, definition.sizeY, y, x, rotation);
			}
		} else if (shapeType >= 12) {
			Object model;
			if (definition.animationId == -1 && definition.variantIds == null) {
				model = definition.getModel(shapeType, rotation, h0, h1, h2, h3, -1);
			} else {
				model = new AnimatedOverlay(objId, rotation, shapeType, h1, h2, h0, h3, definition.animationId, true);
			}
			scene.addObject(key, config, avgH, 1, (DelegatingNode) model, 1, drawPlane, 0, x, y, objId);
			if (definition.solid) {
				collisionMap.blockObject(definition.blocksProjectiles, definition.sizeX, definition.sizeY, y, x, rotation);
			}
		} else if (shapeType == 0) {
			Object model;
			if (definition.animationId == -1 && definition.variantIds == null) {
				model = definition.getModel(0, rotation, h0, h1, h2, h3, -1);
			} else {
				model = new AnimatedOverlay(objId, rotation, 0, h1, h2, h0, h3, definition.animationId, true);
			}
			scene.addWall(WALL_SIDE_BITS[rotation], (DelegatingNode) model, key, x, config, y, null, avgH, 0, drawPlane, objId);
			if (definition.solid) {
				collisionMap.blockWall(x, rotation, y, shapeType, definition.blocksProjectiles);
			}
		} else if (shapeType == 1) {
			Object model;
			if (definition.animationId == -1 && definition.variantIds == null) {
				model = definition.getModel(1, rotation, h0, h1, h2, h3, -1);
			} else {
				model = new AnimatedOverlay(objId, rotation, 1, h1, h2, h0, h3, definition.animationId, true);
			}
			scene.addWall(WALL_CORNER_BITS[rotation], (DelegatingNode) model, key, x, config, y, null, avgH, 0, drawPlane, objId);
			if (definition.solid) {
				collisionMap.blockWall(x, rotation, y, shapeType, definition.blocksProjectiles);
			}
		} else if (shapeType == 2) {
			// The two halves use the models for rotation 4 + rotation and for the next rotation,
			// each with its own side bit; rotation 3 pairs with rotation 0.
			int nextRot = rotation + 1 & 3;
			Object primary;
			Object secondary;
			if (definition.animationId == -1 && definition.variantIds == null) {
				primary = definition.getModel(2, 4 + rotation, h0, h1, h2, h3, -1);
				secondary = definition.getModel(2, nextRot, h0, h1, h2, h3, -1);
			} else {
				primary = new AnimatedOverlay(objId, 4 + rotation, 2, h1, h2, h0, h3, definition.animationId, true);
				secondary = new AnimatedOverlay(objId, nextRot, 2, h1, h2, h0, h3, definition.animationId, true);
			}
			scene.addWall(WALL_SIDE_BITS[rotation], (DelegatingNode) primary, key, x, config, y, (DelegatingNode) secondary, avgH, WALL_SIDE_BITS[nextRot], drawPlane, objId);
			if (definition.solid) {
				collisionMap.blockWall(x, rotation, y, shapeType, definition.blocksProjectiles);
			}
		} else if (shapeType == 3) {
			Object model;
			if (definition.animationId == -1 && definition.variantIds == null) {
				model = definition.getModel(3, rotation, h0, h1, h2, h3, -1);
			} else {
				model = new AnimatedOverlay(objId, rotation, 3, h1, h2, h0, h3, definition.animationId, true);
			}
			scene.addWall(WALL_CORNER_BITS[rotation], (DelegatingNode) model, key, x, config, y, null, avgH, 0, drawPlane, objId);
			if (definition.solid) {
				collisionMap.blockWall(x, rotation, y, shapeType, definition.blocksProjectiles);
			}
		} else if (shapeType == 9) {
			Object model;
			if (definition.animationId == -1 && definition.variantIds == null) {
				model = definition.getModel(shapeType, rotation, h0, h1, h2, h3, -1);
			} else {
				model = new AnimatedOverlay(objId, rotation, shapeType, h1, h2, h0, h3, definition.animationId, true);
			}
			scene.addObject(key, config, avgH, 1, (DelegatingNode) model, 1, drawPlane, 0, x, y, objId);
			if (definition.solid) {
				collisionMap.blockObject(definition.blocksProjectiles, definition.sizeX, definition.sizeY, y, x, rotation);
			}
		} else {
			// Turns the corner heights to match the rotation, because decorations are modelled at
			// rotation 0. Rotation 1 moves them to (h3, h0, h1, h2), rotation 2 to (h2, h3, h0,
			// h1) and rotation 3 to (h1, h2, h3, h0).
			if (definition.contoured) {
				if (rotation == 1) {
					int t = h3;
					h3 = h2;
					h2 = h1;
					h1 = h0;
					h0 = t;
				} else if (rotation == 2) {
					int t = h3;
					h3 = h1;
					h1 = t;
					t = h2;
					h2 = h0;
					h0 = t;
				} else if (rotation == 3) {
					int t = h3;
					h3 = h0;
					h0 = h1;
					h1 = h2;
					h2 = t;
				}
			}
			if (shapeType == 4) {
				Object model;
				if (definition.animationId == -1 && definition.variantIds == null) {
					model = definition.getModel(4, 0, h0, h1, h2, h3, -1);
				} else {
					model = new AnimatedOverlay(objId, 0, 4, h1, h2, h0, h3, definition.animationId, true);
				}
				// rotation * 512 converts the quarter-turn count into the scene's angle, so
				// rotation 3 gives 1536.
				scene.addWallDecoration(key, x, rotation * 512, drawPlane, 0, avgH, (DelegatingNode) model, y, config, 0, WALL_SIDE_BITS[rotation], objId);
			} else if (shapeType == 5) {
				// The offset defaults to 16 and is replaced by the displacement of the wall
				// already on this tile, if the Scene reports a wall key above 0.
				int scale = 16;
				int wallKey = scene.getWallKey(drawPlane, y, x);
				if (wallKey > 0) {
					scale = SceneryDefinition.forId(scene.getWallId(drawPlane, y, x)).decorationDisplacement;
				}
				Object model;
				if (definition.animationId == -1 && definition.variantIds == null) {
					model = definition.getModel(4, 0, h0, h1, h2, h3, -1);
				} else {
					model = new AnimatedOverlay(objId, 0, 4, h1, h2, h0, h3, definition.animationId, true);
				}
				scene.addWallDecoration(key, x, rotation * 512, drawPlane, DIR_X[rotation] * scale, avgH, (DelegatingNode) model, y, config, DIR_Y[rotation] * scale, WALL_SIDE_BITS[rotation], objId);
			} else if (shapeType == 6) {
				Object model;
				if (definition.animationId == -1 && definition.variantIds == null) {
					model = definition.getModel(4, 0, h0, h1, h2, h3, -1);
				} else {
					model = new AnimatedOverlay(objId, 0, 4, h1, h2, h0, h3, definition.animationId, true);
				}
				scene.addWallDecoration(key, x, rotation, drawPlane, 0, avgH, (DelegatingNode) model, y, config, 0, 256, objId);
			} else if (shapeType == 7) {
				Object model;
				if (definition.animationId == -1 && definition.variantIds == null) {
					model = definition.getModel(4, 0, h0, h1, h2, h3, -1);
				} else {
					model = new AnimatedOverlay(objId, 0, 4, h1, h2, h0, h3, definition.animationId, true);
				}
				scene.addWallDecoration(key, x, rotation, drawPlane, 0, avgH, (DelegatingNode) model, y, config, 0, 512, objId);
			} else if (shapeType == 8) {
				Object model;
				if (definition.animationId == -1 && definition.variantIds == null) {
					model = definition.getModel(4, 0, h0, h1, h2, h3, -1);
				} else {
					model = new AnimatedOverlay(objId, 0, 4, h1, h2, h0, h3, definition.animationId, true);
				}
				scene.addWallDecoration(key, x, rotation, drawPlane, 0, avgH, (DelegatingNode) model, y, config, 0, 768, objId);
			}
		}
	}

	/**
	 * Reads the same object stream as placeObjects, but only asks each id's definition to fetch
	 * its models; positions are consumed and ignored.
	 */
	public static void requestObjectModels(PacketBuffer buffer, OnDemandFetcher fetcher) {
		for (int id = -1; ;) {
			int delta = buffer.readBigSmart();
			if (delta == 0) {
				break;
			}
			id += delta;
			SceneryDefinition.forId(id).requestModels(fetcher);
			// Position entries are only skipped here; every id gets requestModels once.
			for (; ;) {
				int posDelta = buffer.readSmart();
				if (posDelta == 0) {
					break;
				}
				buffer.readUnsignedByte();
			}
		}
	}

	// Procedural ground height for tiles without an explicit height.
	private static int proceduralDepth(int x, int y) {
		// Three octaves of noise at scales 4, 2 and 1, each centred on 128, with weights 1, 1/2
		// and 1/4.
		int shade = interpolatedNoise((x + 45365), (y + 91923), 4) - 128 + (interpolatedNoise((x + 10294), (y + 37821), 2) - 128 >> 1) + (interpolatedNoise(x, y, 1) - 128 >> 2);
		// Example: if every octave returns 128, shade is 0, which becomes 35 and, after the 10..60
		// clamp, a height of -280 in decodeTile.
		shade = (int) (shade * 0.3D) + 35;
		if (shade < 10) {
			shade = 10;
		} else if (shade > 60) {
			shade = 60;
		}
		return shade;
	}

	/**
	 * Draws one decoded placement, indexing the tile arrays as [plane][x][y]. It also fills shadow
	 * and edgeFlags, which buildScene consumes later, and blocks collisionMap only when it is not
	 * null.
	 */
	private void placeObject(int y, Scene scene, CollisionMap collisionMap, int shapeType, int plane, int x, int objId, int rotation) {
		// When filterByPlane is set, only tiles that pass the same visiblePlane filter as the tile loop in
		// buildScene are drawn, unless plane-0 flag 2 is set.
		if (filterByPlane && (tileFlags[0][x][y] & 2) == 0) {
			if ((tileFlags[plane][x][y] & 0x10) != 0) {
				return;
			}
			if (bridgedPlane(y, plane, x) != visiblePlane) {
				return;
			}
		}
		// lowestPlane records the lowest plane drawn; the constructor resets it to 99, above any plane.
		if (plane < lowestPlane) {
			lowestPlane = plane;
		}
		// Corner order is (x,y), (x+1,y), (x+1,y+1), (x,y+1); placeObjects only passes x and y
		// below 103, so x + 1 stays inside the arrays.
		int h0 = heights[plane][x][y];
		int h1 = heights[plane][x + 1][y];
		int h2 = heights[plane][x + 1][y + 1];
		int h3 = heights[plane][x][y + 1];
		int avgH = h0 + h1 + h2 + h3 >> 2;
		SceneryDefinition definition = SceneryDefinition.forId(objId);
		// Key layout: x in bits 0-6 (0..103 fits), y from bit 7, id from bit 14, bit 30 always
		// set, and bit 31 set when interactive is false. Ids above 32767 keep only their low 15 bits, so
		// ids 32768 apart share a key. Example: x 5, y 10, id 100 gives 1075381509.
		int key = x + (y << 7) + ((objId > 32767 ? objId & 0x7fff : objId) << 14) + 1073741824;
		if (!definition.interactive) {
			key += 0x80000000;
		}
		byte config = (byte) ((rotation << 6) + shapeType);
		if (shapeType == 22) {
			// Matches the skip in objectsReady, so such objects are neither checked nor drawn.
			if (filterByPlane && !definition.interactive && !definition.keepDecoration) {
				return;
			}
			Object model;
			if (definition.animationId == -1 && definition.variantIds == null) {
				model = definition.getModel(22, rotation, h0, h1, h2, h3, -1);
			} else {
				model = new AnimatedOverlay(objId, rotation, 22, h1, h2, h0, h3, definition.animationId, true);
			}
			scene.addGroundDecoration(plane, avgH, y, (DelegatingNode) model, config, key, x, objId);
			if (definition.solid && definition.interactive && collisionMap != null) {
				collisionMap.blockFloor(y, x);
			}
		} else {
			if (shapeType == 10 || shapeType == 11) {
				Object model;
				if (definition.animationId == -1 && definition.variantIds == null) {
					model = definition.getModel(10, rotation, h0, h1, h2, h3, -1);
				} else {
					model = new AnimatedOverlay(objId, rotation, 10, h1, h2, h0, h3, definition.animationId, true);
				}
				if (model != null) {
					int yawExtra = 0;
					if (shapeType == 11) {
						yawExtra += 256;
					}
					int wide;
					int high;
					if (rotation == 1 || rotation == 3) {
						wide = definition.sizeY;
						high = definition.sizeX;
					} else {
						wide = definition.sizeX;
						high = definition.sizeY;
					}
					// Shadow is recorded only when the Scene accepted the object.
					if (scene.addObject(key, config, avgH, high, (DelegatingNode) model, wide, plane, yawExtra, y, x, objId))
						if (definition.castsShadow) {
							Model shadowModel;
							if (model instanceof Model) {
								shadowModel = (Model) model;
							} else {
								shadowModel = definition.getModel(10, rotation, h0, h1, h2, h3, -1);
							}
							if (shadowModel != null) {
								for (int dr = 0; dr <= wide; dr++) {
									for (int dc = 0; dc <= high; dc++) {
										// The shadow level is the model's horizontal radius
										// divided by 4 and capped at 30; it is written over every
										// vertex of the (wide+1) by (high+1) footprint, keeping
										// the darker value. A radius of 100 gives 25.
										int level = shadowModel.horizontalRadius / 4;
										if (level > 30) {
											level = 30;
										}
										if (level > shadow[plane][x + dr][y + dc]) {
											shadow[plane][x + dr][y + dc] = (byte) level;
										}
									}

								}

							}
						}
				}
				if (definition.solid && collisionMap != null) {
					collisionMap.blockObject(definition.blocksProjectiles, definition.sizeX, definition.sizeY, x, y, rotation);
				}
			} else if (shapeType >= 12) {
				Object model;
				if (definition.animationId == -1 && definition.variantIds == null) {
					model = definition.getModel(shapeType, rotation, h0, h1, h2, h3, -1);
				} else {
					model = new AnimatedOverlay(objId, rotation, shapeType, h1, h2, h0, h3, definition.animationId, true);
				}
				scene.addObject(key, config, avgH, 1, (DelegatingNode) model, 1, plane, 0, y, x, objId);
				// Types 12 to 17 other than 13, on planes above 0, mark the tile for flat-floor
				// occluders in all four passes.
				if (shapeType >= 12 && shapeType <= 17 && shapeType != 13 && plane > 0) {
					edgeFlags[plane][x][y] |= 0x924;
				}
				if (definition.solid && collisionMap != null) {
					collisionMap.blockObject(definition.blocksProjectiles, definition.sizeX, definition.sizeY, x, y, rotation);
				}
			} else if (shapeType == 0) {
				Object model;
				if (definition.animationId == -1 && definition.variantIds == null) {
					model = definition.getModel(0, rotation, h0, h1, h2, h3, -1);
				} else {
					model = new AnimatedOverlay(objId, rotation, 0, h1, h2, h0, h3, definition.animationId, true);
				}
				scene.addWall(WALL_SIDE_BITS[rotation], (DelegatingNode) model, key, y, config, x, null, avgH, 0, plane, objId);
				// Each rotation shades the two vertices along its wall side and sets that edge's
				// occluder bit: 0x249 runs along the second index, and 0x492 along the first.
				if (rotation == 0) {
					if (definition.castsShadow) {
						shadow[plane][x][y] = 50;
						shadow[plane][x][y + 1] = 50;
					}
					if (definition.occludes) {
						edgeFlags[plane][x][y] |= 0x249;
					}
				} else if (rotation == 1) {
					if (definition.castsShadow) {
						shadow[plane][x][y + 1] = 50;
						shadow[plane][x + 1][y + 1] = 50;
					}
					if (definition.occludes) {
						edgeFlags[plane][x][y + 1] |= 0x492;
					}
				} else if (rotation == 2) {
					if (definition.castsShadow) {
						shadow[plane][x + 1][y] = 50;
						shadow[plane][x + 1][y + 1] = 50;
					}
					if (definition.occludes) {
						edgeFlags[plane][x + 1][y] |= 0x249;
					}
				} else if (rotation == 3) {
					if (definition.castsShadow) {
						shadow[plane][x][y] = 50;
						shadow[plane][x + 1][y] = 50;
					}
					if (definition.occludes) {
						edgeFlags[plane][x][y] |= 0x492;
					}
				}
				if (definition.solid && collisionMap != null) {
					collisionMap.blockWall(y, rotation, x, shapeType, definition.blocksProjectiles);
				}
				// 16 is the default decoration offset, the same default type-5 decorations start
				// from, so only walls that differ are recorded in the Scene.
				if (definition.decorationDisplacement != 16) {
					scene.setWallDisplacement(y, definition.decorationDisplacement, x, plane);
				}
			} else if (shapeType == 1) {
				Object model;
				if (definition.animationId == -1 && definition.variantIds == null) {
					model = definition.getModel(1, rotation, h0, h1, h2, h3, -1);
				} else {
					model = new AnimatedOverlay(objId, rotation, 1, h1, h2, h0, h3, definition.animationId, true);
				}
				scene.addWall(WALL_CORNER_BITS[rotation], (DelegatingNode) model, key, y, config, x, null, avgH, 0, plane, objId);
				if (definition.castsShadow) {
					if (rotation == 0) {
						shadow[plane][x][y + 1] = 50;
					} else if (rotation == 1) {
						shadow[plane][x + 1][y + 1] = 50;
					} else if (rotation == 2) {
						shadow[plane][x + 1][y] = 50;
					} else if (rotation == 3) {
						shadow[plane][x][y] = 50;
					}
				}
				if (definition.solid && collisionMap != null) {
					collisionMap.blockWall(y, rotation, x, shapeType, definition.blocksProjectiles);
				}
			} else if (shapeType == 2) {
				int nextRot = rotation + 1 & 3;
				Object primary;
				Object secondary;
				if (definition.animationId == -1 && definition.variantIds == null) {
					primary = definition.getModel(2, 4 + rotation, h0, h1, h2, h3, -1);
					secondary = definition.getModel(2, nextRot, h0, h1, h2, h3, -1);
				} else {
					primary = new AnimatedOverlay(objId, 4 + rotation, 2, h1, h2, h0, h3, definition.animationId, true);
					secondary = new AnimatedOverlay(objId, nextRot, 2, h1, h2, h0, h3, definition.animationId, true);
				}
				scene.addWall(WALL_SIDE_BITS[rotation], (DelegatingNode) primary, key, y, config, x, (DelegatingNode) secondary, avgH, WALL_SIDE_BITS[nextRot], plane, objId);
				// A type-2 wall flags both of the edges it covers.
				if (definition.occludes) {
					if (rotation == 0) {
						edgeFlags[plane][x][y] |= 0x249;
						edgeFlags[plane][x][y + 1] |= 0x492;
					} else if (rotation == 1) {
						edgeFlags[plane][x][y + 1] |= 0x492;
						edgeFlags[plane][x + 1][y] |= 0x249;
					} else if (rotation == 2) {
						edgeFlags[plane][x + 1][y] |= 0x249;
						edgeFlags[plane][x][y] |= 0x492;
					} else if (rotation == 3) {
						edgeFlags[plane][x][y] |= 0x492;
						edgeFlags[plane][x][y] |= 0x249;
					}
				}
				if (definition.solid && collisionMap != null) {
					collisionMap.blockWall(y, rotation, x, shapeType, definition.blocksProjectiles);
				}
				if (definition.decorationDisplacement != 16) {
					scene.setWallDisplacement(y, definition.decorationDisplacement, x, plane);
				}
			} else if (shapeType == 3) {
				Object model;
				if (definition.animationId == -1 && definition.variantIds == null) {
					model = definition.getModel(3, rotation, h0, h1, h2, h3, -1);
				} else {
					model = new AnimatedOverlay(objId, rotation, 3, h1, h2, h0, h3, definition.animationId, true);
				}
				scene.addWall(WALL_CORNER_BITS[rotation], (DelegatingNode) model, key, y, config, x, null, avgH, 0, plane, objId);
				if (definition.castsShadow) {
					if (rotation == 0) {
						shadow[plane][x][y + 1] = 50;
					} else if (rotation == 1) {
						shadow[plane][x + 1][y + 1] = 50;
					} else if (rotation == 2) {
						shadow[plane][x + 1][y] = 50;
					} else if (rotation == 3) {
						shadow[plane][x][y] = 50;
					}
				}
				if (definition.solid && collisionMap != null) {
					collisionMap.blockWall(y, rotation, x, shapeType, definition.blocksProjectiles);
				}
			} else if (shapeType == 9) {
				Object model;
				if (definition.animationId == -1 && definition.variantIds == null) {
					model = definition.getModel(shapeType, rotation, h0, h1, h2, h3, -1);
				} else {
					model = new AnimatedOverlay(objId, rotation, shapeType, h1, h2, h0, h3, definition.animationId, true);
				}
				scene.addObject(key, config, avgH, 1, (DelegatingNode) model, 1, plane, 0, y, x, objId);
				if (definition.solid && collisionMap != null) {
					collisionMap.blockObject(definition.blocksProjectiles, definition.sizeX, definition.sizeY, x, y, rotation);
				}
			} else {
				if (definition.contoured) {
					if (rotation == 1) {
						int t = h3;
						h3 = h2;
						h2 = h1;
						h1 = h0;
						h0 = t;
					} else if (rotation == 2) {
						int t = h3;
						h3 = h1;
						h1 = t;
						t = h2;
						h2 = h0;
						h0 = t;
					} else if (rotation == 3) {
						int t = h3;
						h3 = h0;
						h0 = h1;
						h1 = h2;
						h2 = t;
					}
				}
				if (shapeType == 4) {
					Object model;
					if (definition.animationId == -1 && definition.variantIds == null) {
						model = definition.getModel(4, 0, h0, h1, h2, h3, -1);
					} else {
						model = new AnimatedOverlay(objId, 0, 4, h1, h2, h0, h3, definition.animationId, true);
					}
					scene.addWallDecoration(key, y, rotation * 512, plane, 0, avgH, (DelegatingNode) model, x, config, 0, WALL_SIDE_BITS[rotation], objId);
				} else if (shapeType == 5) {
					int scale = 16;
					int wallKey = scene.getWallKey(plane, x, y);
					if (wallKey > 0) {
						// The wall's id sits in key bits 14 and up, masked to the same 15 bits
						// placeObject stores.
						scale = SceneryDefinition.forId(wallKey >> 14 & 0x7fff).decorationDisplacement;
					}
					Object model;
					if (definition.animationId == -1 && definition.variantIds == null) {
						model = definition.getModel(4, 0, h0, h1, h2, h3, -1);
					} else {
						model = new AnimatedOverlay(objId, 0, 4, h1, h2, h0, h3, definition.animationId, true);
					
					}
					// The decoration is pushed one displacement in the rotation's direction; for
					// example, rotation 1 with the default 16 gives an offset of (0, -16).
					scene.addWallDecoration(key, y, rotation * 512, plane, DIR_X[rotation] * scale, avgH, (DelegatingNode) model, x, config, DIR_Y[rotation] * scale, WALL_SIDE_BITS[rotation], objId);
				} else if (shapeType == 6) {
					Object model;
					if (definition.animationId == -1 && definition.variantIds == null) {
						model = definition.getModel(4, 0, h0, h1, h2, h3, -1);
					} else {
						model = new AnimatedOverlay(objId, 0, 4, h1, h2, h0, h3, definition.animationId, true);
					}
					// Types 6, 7 and 8 pass the rotation unconverted and use side values 256, 512
					// and 768.
					scene.addWallDecoration(key, y, rotation, plane, 0, avgH, (DelegatingNode) model, x, config, 0, 256, objId);
				} else if (shapeType == 7) {
					Object model;
					if (definition.animationId == -1 && definition.variantIds == null) {
						model = definition.getModel(4, 0, h0, h1, h2, h3, -1);
					} else {
						model = new AnimatedOverlay(objId, 0, 4, h1, h2, h0, h3, definition.animationId, true);
					}
					scene.addWallDecoration(key, y, rotation, plane, 0, avgH, (DelegatingNode) model, x, config, 0, 512, objId);
				} else if (shapeType == 8) {
					Object model;
					if (definition.animationId == -1 && definition.variantIds == null) {
						model = definition.getModel(4, 0, h0, h1, h2, h3, -1);
					} else {
						model = new AnimatedOverlay(objId, 0, 4, h1, h2, h0, h3, definition.animationId, true);
						
					}
					scene.addWallDecoration(key, y, rotation, plane, 0, avgH, (DelegatingNode) model, x, config, 0, 768, objId);
				}
			}
		}
	}

	// Flattens the ground plane over an area, copying heights from its outer border.
	public final void flattenGround(int startY, int spanY, int spanX, int startX) {
		// Every tile of the inclusive rectangle gets shadow 127, but only edge tiles get new
		// heights, each copied from its neighbour just outside the rectangle. Interior heights are
		// left unchanged.
		for (int y = startY; y <= startY + spanY; y++) {
			for (int x = startX; x <= startX + spanX; x++)
				if (x >= 0 && x < mapWidth && y >= 0 && y < mapHeight) {
					shadow[0][x][y] = 127;
					if (x == startX && x > 0) {
						heights[0][x][y] = heights[0][x - 1][y];
					}
					if (x == startX + spanX && x < mapWidth - 1) {
						heights[0][x][y] = heights[0][x + 1][y];
					}
					// The y checks run after the x checks, so a corner tile ends up with its
					// neighbour across the y edge.
					if (y == startY && y > 0) {
						heights[0][x][y] = heights[0][x][y - 1];
					}
					if (y == startY + spanY && y < mapHeight - 1) {
						heights[0][x][y] = heights[0][x][y + 1];
					}
				}
		}
	}

	// Places the objects of one rotated 8x8 chunk into the scene.
	public final void placeChunkObjects(CollisionMap planes[], Scene scene, int sourcePlane, int baseX, int minY, int drawPlane, byte data[], int minX, int rotBase, int baseY) {

		PacketBuffer buffer = new PacketBuffer(data);
		for (int id = -1; ; ) {
			int delta = buffer.readBigSmart();
			if (delta == 0) {
				break;
			}
			id += delta;
			for (int pos = 0; ; ) {
				int posDelta = buffer.readSmart();
				if (posDelta == 0) {
					break;
				}
				pos += posDelta - 1;
				int ly = pos & 0x3f;
				int lx = pos >> 6 & 0x3f;
				int objectPlane = pos >> 12;
				int packed = buffer.readUnsignedByte();
				int type = packed >> 2;
				int rot = packed & 3;
				// Only placements on sourcePlane inside the 8 by 8 window are used; all the others
				// are read and dropped.
				if (objectPlane == sourcePlane && lx >= minX && lx < minX + 8 && ly >= minY && ly < minY + 8) {
					SceneryDefinition definition = SceneryDefinition.forId(id);
					// ChunkRotation maps the tile inside the chunk using the object's size and rotation; the
					// final rotation adds rotBase mod 4.
					int wx = baseX + ChunkRotation.rotateObjectX(rotBase, definition.sizeY, lx & 7, ly & 7, definition.sizeX, rot);
					int wy = baseY + ChunkRotation.rotateObjectY(ly & 7, definition.sizeY, rotBase, definition.sizeX, lx & 7, rot);
					if (wx > 0 && wy > 0 && wx < 103 && wy < 103) {
						int collisionPlane = drawPlane;
						if ((tileFlags[1][wx][wy] & 2) == 2) {
							collisionPlane--;
						}
						CollisionMap collisionMap = null;
						if (collisionPlane >= 0) {
							collisionMap = planes[collisionPlane];
						}
						// The object's own rotation is turned with the chunk; for example, rot 3
						// with rotBase 2 gives 5 & 3 = 1.
						placeObject(wy, scene, collisionMap, type, drawPlane, wx, id, rot + rotBase & 3);
					}
				}
			}
		}
	}

	/**
	 * Used for blended colours: -1, meaning no blended floor, returns the constant 12345678;
	 * otherwise it scales the lightness like adjustColor.
	 */
	private static int scaleColorChecked(int hsl, int lightness) {
		if (hsl == -1) {
			return 12345678;
		}
		lightness = lightness * (hsl & 0x7f) / 128;
		if (lightness < 2) {
			lightness = 2;
		} else if (lightness > 126) {
			lightness = 126;
		}
		return (hsl & 0xff80) + lightness;
	}

	// Builds the terrain: lighting, blended tile colours, tiles and occluders.
	public final void buildScene(CollisionMap planes[], Scene scene) {
		// An exception anywhere is printed and ends the build, leaving any later planes and the
		// occluders unprocessed.
		try {
			for (int plane = 0; plane < 4; plane++) {
				for (int y = 0; y < 104; y++) {
					for (int x = 0; x < 104; x++) {
						// Flag bit 1 blocks the floor on the collision plane, which is one lower
						// under a bridge and skipped when that would be -1.
						if ((tileFlags[plane][y][x] & 1) == 1) {
							int collisionPlane = plane;
							if ((tileFlags[1][y][x] & 2) == 2) {
								collisionPlane--;
							}
							if (collisionPlane >= 0) {
								planes[collisionPlane].blockFloor(x, y);
							}
						}
					}
				}
			
			}

			for (int plane = 0; plane < 4; plane++) {
				byte shadowPlane[][] = shadow[plane];
				byte ambientLight = 96;
				int lightIntensity = 768;
				byte lightX = -50;
				byte lightY = -10;
				byte lightZ = -50;
				// The light vector (-50,-10,-50) has length 71, so lightDiv is 768 * 71 >> 8 =
				// 213.
				int lightLen = (int) Math.sqrt(lightX * lightX + lightY * lightY + lightZ * lightZ);
				int lightDiv = lightIntensity * lightLen >> 8;
				for (int y = 1; y < mapHeight - 1; y++) {
					for (int x = 1; x < mapWidth - 1; x++) {
						int dRow = heights[plane][x + 1][y] - heights[plane][x - 1][y];
						int dCol = heights[plane][x][y + 1] - heights[plane][x][y - 1];
						// The normal is (dRow, 256, dCol) scaled to length 256, since 65536 is 256
						// squared.
						int normLen = (int) Math.sqrt((dRow * dRow + 65536 + dCol * dCol));
						int nx = (dRow << 8) / normLen;
						int ny = 65536 / normLen;
						int nz = (dCol << 8) / normLen;
						// Flat ground gives 96 + (-10 * 256) / 213 = 84. A slope with dRow 64
						// gives 96 + (-3100 - 2490) / 213 = 70.
						int shade = ambientLight + (lightX * nx + lightY * ny + lightZ * nz) / lightDiv;
						// Nearby shadow is subtracted, weighted 1/2 on the vertex itself, 1/4 on
						// the lower neighbours and 1/8 on the upper ones; under flattenGround's
						// 127 this totals 155, so 84 becomes -71, which the colour functions clamp
						// to 2.
						int neighbours = (shadowPlane[x - 1][y] >> 2) + (shadowPlane[x + 1][y] >> 3) + (shadowPlane[x][y - 1] >> 2) + (shadowPlane[x][y + 1] >> 3) + (shadowPlane[x][y] >> 1);
						lightMap[x][y] = shade - neighbours;
					}
				}
				// The column sums start empty for each plane, because the window below refills
				// them row by row.
				for (int i = 0; i < mapHeight; i++) {
					hueSums[i] = 0;
					saturationSums[i] = 0;
					lightnessSums[i] = 0;
					hueWeightSums[i] = 0;
					floorCounts[i] = 0;
				}
				// colours are averaged over a sliding 10x10 window of tiles
				for (int r = -5; r < mapWidth + 5; r++) {
					for (int c = 0; c < mapHeight; c++) {
						int addRow = r + 5;
						if (addRow >= 0 && addRow < mapWidth) {
							int blendedFloor = blendedFloorId[plane][addRow][c] & 0xff;
							if (blendedFloor > 0) {
								BlendedFloor add = BlendedFloor.definitions[blendedFloor - 1];
								hueSums[c] += add.weightedHue;
								saturationSums[c] += add.saturation;
								lightnessSums[c] += add.lightness;
								hueWeightSums[c] += add.hueWeight;
								floorCounts[c]++;
							}
						}
						int removeRow = r - 5;
						if (removeRow >= 0 && removeRow < mapWidth) {
							int blendedFloor = blendedFloorId[plane][removeRow][c] & 0xff;
							if (blendedFloor > 0) {
								BlendedFloor rem = BlendedFloor.definitions[blendedFloor - 1];
								hueSums[c] -= rem.weightedHue;
								saturationSums[c] -= rem.saturation;
								lightnessSums[c] -= rem.lightness;
								hueWeightSums[c] -= rem.hueWeight;
								floorCounts[c]--;
							}
						}
					}
					// Only rows 1..102 build tiles, which keeps r + 1 and the lightMap reads
					// inside the written range.
					if (r >= 1 && r < mapWidth - 1) {
						int hueTotal = 0;
						int saturationTotal = 0;
						int lightnessTotal = 0;
						int hueWeightTotal = 0;
						int floorCount = 0;
						// hueTotal..floorCount likewise cover cols col-4 to col+5. The current tile is
						// inside the window, so an overlay tile always has floorCount ≥ 1.
						for (int col = -5; col < mapHeight + 5; col++) {
							int addCol = col + 5;
							if (addCol >= 0 && addCol < mapHeight) {
								hueTotal += hueSums[addCol];
								saturationTotal += saturationSums[addCol];
								lightnessTotal += lightnessSums[addCol];
								hueWeightTotal += hueWeightSums[addCol];
								floorCount += floorCounts[addCol];
							}
							int removeCol = col - 5;
							if (removeCol >= 0 && removeCol < mapHeight) {
								hueTotal -= hueSums[removeCol];
								saturationTotal -= saturationSums[removeCol];
								lightnessTotal -= lightnessSums[removeCol];
								hueWeightTotal -= hueWeightSums[removeCol];
								floorCount -= floorCounts[removeCol];
							}
							if (col >= 1 && col < mapHeight - 1) {
								// Same visibility filter as placeObject.
								if (!filterByPlane || (tileFlags[0][r][col] & 2) != 0 || (tileFlags[plane][r][col] & 0x10) == 0 && bridgedPlane(col, plane, r) == visiblePlane) {
									if (plane < lowestPlane) {
										lowestPlane = plane;
									}

									int blendedFloor = blendedFloorId[plane][r][col] & 0xff;
									int shapedFloor = shapedFloorId[plane][r][col] & 0xff;
									// A tile with neither floor id produces no tile at all.
									if (blendedFloor > 0 || shapedFloor > 0) {
										int h0 = heights[plane][r][col];
										int h1 = heights[plane][r + 1][col];
										int h2 = heights[plane][r + 1][col + 1];
										int h3 = heights[plane][r][col + 1];
										int l0 = lightMap[r][col];
										int l1 = lightMap[r + 1][col];
										int l2 = lightMap[r + 1][col + 1];
										int l3 = lightMap[r][col + 1];
										int color = -1;
										int colorB = -1;
										if (blendedFloor > 0) {
											// The hue is a weighted average scaled by 256, while
											// saturation and lightness are plain averages over the
											// blended floors in the window.
											int hue = hueTotal * 256 / hueWeightTotal;
											int sat = saturationTotal / floorCount;
											int lit = lightnessTotal / floorCount;
											color = packHsl(hue, sat, lit);
											colorB = packHsl(hue, sat, lit);
										}

										// Ids past the table are clamped to its last entry; with
										// 150 definitions, id 200 becomes 150 and reads
										// definitions[149].
										if (shapedFloor - 1 >= ShapedFloor.definitions.length) {
											shapedFloor = ShapedFloor.definitions.length;
										}
										if (plane > 0) {
											boolean flatOk = true;
											// Above plane 0, a shaped tile without a blended floor
											// must be shape 0, and its definition must allow
											// occluders.
											if (blendedFloor == 0 && shapeId[plane][r][col] != 0) {
												flatOk = false;
											}
											if (shapedFloor > 0 && !ShapedFloor.definitions[shapedFloor - 1].allowsOccluder) {
												flatOk = false;
											}
											// Only fully flat tiles above plane 0 get a floor
											// occluder, and only when they have an overlay or
											// shape 0 and the underlay's allowsOccluder flag allows it.
											if (flatOk && h0 == h1 && h0 == h2 && h0 == h3) {
												edgeFlags[plane][r][col] |= 0x924;
											}
										}
										int blendRgb = 0;
										if (color != -1) {
											// Computed at a fixed light of 96, so it does not
											// depend on the tile's lighting.
											blendRgb = RenderTables.HSL_TO_RGB[scaleColorChecked(colorB, 96)];
										}
										if (shapedFloor == 0) {
											// Without a shaped floor the tile gets shape 0,
											// rotation 0 and texture -1, coloured by the blended
											// colour lit per corner.
											scene.addTile(plane, r, col, 0, 0, -1, 154, h0, h1, h2, h3, scaleColorChecked(color, l0), scaleColorChecked(color, l1), scaleColorChecked(color, l2), scaleColorChecked(color, l3), 0, 0, 0, 0, blendRgb, 0, false);
										} else {
											// Shapes are shifted by one, matching shape 0 being
											// used for tiles with only a blended floor.
											int shapeOut = shapeId[plane][r][col] + 1;
											byte rotOut = rotation[plane][r][col];
											ShapedFloor floor = ShapedFloor.definitions[shapedFloor - 1];
											int texture = floor.texture;
											int floorRgb;
											int floorHsl;
											// Textures 0..50 take their average colour and
											// floorHsl -1, which makes adjustColor return the
											// inverted light instead of a colour.
											if (texture >= 0 && texture <= 50) {
												floorRgb = RenderTables.textureAverageRgb(texture);
												floorHsl = -1;
											} else if (floor.rgb == 16711935) {
												floorRgb = 0;
												floorHsl = -2;
												texture = -1;
											} else if (floor.rgb == 3355443) {
												floorRgb = RenderTables.HSL_TO_RGB[adjustColor(floor.packedHsl, 96)];
												floorHsl = -2;
												texture = -1;
											} else {
												floorHsl = packHsl(floor.hue, floor.saturation, floor.lightness);
												floorRgb = RenderTables.HSL_TO_RGB[adjustColor(floor.packedHsl, 96)];
											}
											// These cases key on specific definition indices and
											// colours; some also write floor.rgb, which changes
											// the shared definition for all later tiles.
											if (shapedFloor - 1 == 151 && floor.rgb == 16711935) {
												floorRgb = 16505894;
											}
											if (shapedFloor - 1 == 54) {
												// These writes change the shared ShapedFloor definition, so
												// the new rgb also applies to later tiles using
												// that underlay.
												floor.rgb = 9145219;
												floorRgb = 9145219;
												floorHsl = -2;
												texture = -1;
											} else if (shapedFloor - 1 == 111) {
												floorRgb = RenderTables.textureAverageRgb(1);
												floorHsl = -1;
												texture = 1;
											} else if (shapedFloor - 1 == 63) {
												floor.rgb = 5197647;
												floorRgb = 5197647;
												floorHsl = -2;
												texture = -1;
											}
											// A second set of overrides keys on the packed colour
											// from packHsl and can change the texture, the colour
											// and the packed value together.
											if (floorHsl == 111) {
												floorRgb = RenderTables.textureAverageRgb(1);
												floorHsl = -1;
												texture = 1;
											} else if (floorHsl == 53) {
												floor.rgb = 11178342;
												floorRgb = 11178342;
												texture = -1;
											} else if (floorHsl == 52) {
												floor.rgb = 7563318;
												floorRgb = 7563318;
												texture = -1;
											} else if (floorHsl == 125) {
												floor.rgb = 11178342;
												floorRgb = 11178342;
												floorHsl = -1;
												texture = 32;
											} else if (floorHsl == 135) {
												floorRgb = RenderTables.textureAverageRgb(1);
												floorHsl = -2;
												texture = -1;
											} else if (floorHsl == 6041) {
												floor.rgb = 11178342;
												floorRgb = 11178342;
												floorHsl = -1;
												texture = 32;
											} else if (floorHsl == 63) {
												floor.rgb = 7763574;
												floorRgb = 7763574;
												floorHsl = -2;
												texture = -1;
											} else if (floorHsl == 177) {
												floor.rgb = 5066061;
												floorRgb = 5066061;
												floorHsl = packHsl(0, 0, 55);
												texture = -1;
											} else if (floorHsl == 72) {
												floor.rgb = 4733729;
												floorRgb = 4733729;
												floorHsl = packHsl(25, 146, 24);
											} else if (floorHsl == 6363 || floorHsl == 549) {
												floorRgb = 4733729;
												floorHsl = packHsl(25, 146, 24);
											} else if (floorHsl == 6363) {
												floorRgb = 4733729;
												floorHsl = packHsl(25, 146, 24);
											} else if (floorHsl == 127) {
												floorRgb = RenderTables.textureAverageRgb(25);
												floorHsl = -1;
												texture = 25;
											} else if (floorHsl == 6813) {
												floor.rgb = 7757611;
												floorRgb = 7757611;
												texture = 154;
											}
											// Applied last, so texture 137 is replaced even when
											// it was set by an override above.
											if (texture == 137) {
												floorRgb = RenderTables.textureAverageRgb(25);
												texture = 25;
												floorHsl = -1;
											}
											// The last argument tells the Scene whether the tile
											// uses one of textures 0..50.
											scene.addTile(plane, r, col, shapeOut, rotOut, texture, 154, h0, h1, h2, h3, scaleColorChecked(color, l0), scaleColorChecked(color, l1), scaleColorChecked(color, l2), scaleColorChecked(color, l3), adjustColor(floorHsl, l0), adjustColor(floorHsl, l1), adjustColor(floorHsl, l2), adjustColor(floorHsl, l3), blendRgb, floorRgb, texture >= 0 && texture <= 50);
										}
									}
								}
							}
						}
					}
				}
				// Every interior tile gets the plane that bridgedPlane assigns it, so bridged
				// tiles report the plane below.
				for (int col = 1; col < mapHeight - 1; col++) {
					for (int row = 1; row < mapWidth - 1; row++) {
						scene.setLogicPlane(plane, row, col, bridgedPlane(col, plane, row));
					}
				}
			}
			// Uses the same direction components as the lighting above, in a different argument
			// order.
			scene.setLight(-10, -50, -50);
			for (int row = 0; row < mapWidth; row++) {
				for (int col = 0; col < mapHeight; col++) {
					// Marks every tile whose plane-1 flags carry the bridge bit.
					if ((tileFlags[1][row][col] & 2) == 2) {
						scene.markBridge(col, row);
					}
				}

			}
			// merge runs of flagged wall and floor edges into occluders; each plane uses its own 3 bits
			int maskA = 1;
			// maskA, maskB and maskC pick one 3-bit group of edgeFlags and shift up by 3 for each
			// pass.
			int maskB = 2;
			int maskC = 4;
			// Pass maxPlane scans planes 0..maxPlane and registers the resulting occluders under
			// maxPlane.
			for (int maxPlane = 0; maxPlane < 4; maxPlane++) {
				if (maxPlane > 0) {
					maskA <<= 3;
					maskB <<= 3;
					maskC <<= 3;
				}
				for (int p = 0; p <= maxPlane; p++) {
					for (int col = 0; col <= mapHeight; col++) {
						for (int row = 0; row <= mapWidth; row++) {
							// A maskA bit grows into a run along the second index on the same row,
							// then extends to lower and higher planes while every tile of the run
							// has the bit there.
							if ((edgeFlags[p][row][col] & maskA) != 0) {
								int minCol = col;
								int maxCol = col;
								int lowPlane = p;
								int highPlane = p;
								for (; minCol > 0 && (edgeFlags[p][row][minCol - 1] & maskA) != 0; minCol--) {

								}
								for (; maxCol < mapHeight && (edgeFlags[p][row][maxCol + 1] & maskA) != 0; maxCol++) {

								}
								int i;
								extendDown:
								while (lowPlane > 0) {
									i = minCol;
									do {
										if (i > maxCol) {
											break;
										}
										if ((edgeFlags[lowPlane - 1][row][i] & maskA) == 0) {
											break extendDown;
										}
										i++;
									} while (true);
									lowPlane--;
								}
								extendUp:
								while (highPlane < maxPlane) {
									i = minCol;
									do {
										if (i > maxCol) {
											break;
										}
										if ((edgeFlags[highPlane + 1][row][i] & maskA) == 0) {
											break extendUp;
										}
										i++;
									} while (true);
									highPlane++;
								}
								// Runs need at least 8 tiles counted over all planes; for example,
								// 4 tiles on 2 planes qualify, while 7 tiles on one plane do not.
								int area = (highPlane + 1 - lowPlane) * (maxCol - minCol + 1);
								if (area >= 8) {
									// 240 is the same step decodeTile puts between planes by
									// default.
									int wallHeight = 240;
									int topZ = heights[highPlane][row][minCol] - wallHeight;
									int bottomZ = heights[lowPlane][row][minCol];
									// A vertical occluder at x = row * 128 that spans the run in
									// 128-unit tiles, from the low plane's height up to 240 above
									// the high plane.
									Scene.addOccluder(maxPlane, row * 128, bottomZ, row * 128, maxCol * 128 + 128, topZ, minCol * 128, 1);
									// Clearing the bits used stops the same run being emitted
									// again when the scan reaches it from another tile or plane.
									for (int pl = lowPlane; pl <= highPlane; pl++) {
										for (int c = minCol; c <= maxCol; c++) {
											edgeFlags[pl][row][c] &= ~maskA;
										}
									}
								}
							}
							// The same merge for maskB, with runs along the first index instead.
							if ((edgeFlags[p][row][col] & maskB) != 0) {
								int minRow = row;
								int maxRow = row;
								int lowPlane = p;
								int highPlane = p;
								for (; minRow > 0 && (edgeFlags[p][minRow - 1][col] & maskB) != 0; minRow--) {

								}
								for (; maxRow < mapWidth && (edgeFlags[p][maxRow + 1][col] & maskB) != 0; maxRow++) {

								}
								int i;
								extendDown:
								while (lowPlane > 0) {
									i = minRow;
									do {
										if (i > maxRow) {
											break;
										}
										if ((edgeFlags[lowPlane - 1][i][col] & maskB) == 0) {
											break extendDown;
										}
										i++;
									} while (true);
									lowPlane--;
								}
								extendUp:
								while (highPlane < maxPlane) {
									i = minRow;
									do {
										if (i > maxRow) {
											break;
										}
										if ((edgeFlags[highPlane + 1][i][col] & maskB) == 0) {
											break extendUp;
										}
										i++;
									} while (true);
									highPlane++;
								}
								int area = (highPlane + 1 - lowPlane) * (maxRow - minRow + 1);
								if (area >= 8) {
									int wallHeight = 240;
									int topZ = heights[highPlane][minRow][col] - wallHeight;
									int bottomZ = heights[lowPlane][minRow][col];
									Scene.addOccluder(maxPlane, minRow * 128, bottomZ, maxRow * 128 + 128, col * 128, topZ, col * 128, 2);
									for (int pl = lowPlane; pl <= highPlane; pl++) {
										for (int r = minRow; r <= maxRow; r++) {
											edgeFlags[pl][r][col] &= ~maskB;
										}
									}
								}
							}
							// A maskC floor bit grows into a rectangle on one plane, first along
							// the second index, then along the first while whole rows match.
							if ((edgeFlags[p][row][col] & maskC) != 0) {
								int minRow = row;
								int maxRow = row;
								int minCol = col;
								int maxCol = col;
								for (; minCol > 0 && (edgeFlags[p][row][minCol - 1] & maskC) != 0; minCol--) {

								}
								for (; maxCol < mapHeight && (edgeFlags[p][row][maxCol + 1] & maskC) != 0; maxCol++) {

								}
								int i;
								extendToLowerRows:
								while (minRow > 0) {
									i = minCol;
									do {
										if (i > maxCol) {
											break;
										}
										if ((edgeFlags[p][minRow - 1][i] & maskC) == 0) {
											break extendToLowerRows;
										}
										i++;
									} while (true);
									minRow--;
								}
								extendToHigherRows:
								while (maxRow < mapWidth) {
									i = minCol;
									do {
										if (i > maxCol) {
											break;
										}
										if ((edgeFlags[p][maxRow + 1][i] & maskC) == 0) {
											break extendToHigherRows;
										}
										i++;
									} while (true);
									maxRow++;
								}
								// A flat occluder needs at least 4 tiles, so a 2 by 2 square is
								// enough.
								if ((maxRow - minRow + 1) * (maxCol - minCol + 1) >= 4) {
									// The rectangle is flat at the height of its first corner.
									int z = heights[p][minRow][minCol];
									Scene.addOccluder(maxPlane, minRow * 128, z, maxRow * 128 + 128, maxCol * 128 + 128, z, minCol * 128, 4);
									for (int r = minRow; r <= maxRow; r++) {
										for (int c = minCol; c <= maxCol; c++) {
											edgeFlags[p][r][c] &= ~maskC;
										}
									}
								}
							}
						}
					}

				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
