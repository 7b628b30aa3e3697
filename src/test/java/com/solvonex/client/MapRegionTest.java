/*
 * Tests region loading from end to end. config and block build zip archives with MapDataGenerator,
 * client writes them into the .solvonex folder of a temporary user.home, and Client.loadMapData
 * reads them before loadRegion builds heights, tile colours, placed objects, collision flags and
 * occluders. Other tests drive MapRegionBuilder, CameraPath, AnimatedOverlay and VarpType
 * directly. The class shares global state that tests set and restore: the user.home property,
 * MapRegionBuilder.filterByPlane, Scene.occluders, Client.loopCycle and VarpType.types.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MapRegionTest {

	/**
	 * Holds the previous user.home so that after can put it back for the rest of the JVM.
	 */
	static String home;
	static Path dir;
	/**
	 * Static, so JUnit creates one directory for the whole class before before runs.
	 */
	@TempDir
	static Path tmp;

	@BeforeAll
	static void before() throws Exception {
		home = System.getProperty("user.home");
		// Points the home folder at the temporary directory so that loadMapData finds the archives
		// written to dir.
		System.setProperty("user.home", tmp.toString());
		dir = Files.createDirectories(tmp.resolve(".solvonex"));
	}

	@AfterAll
	static void after() {
		System.setProperty("user.home", home);
	}

	/** The config archive: varps, varbits, objects, floors and a sequence; the rest the generator's. */
	static byte[] config() throws Exception {
		// Starts from the generator's entries, and the puts below replace the tables these tests
		// depend on.
		Map<String, byte[]> e = MapDataGenerator.configEntries();
		e.put("varp.dat", MapDataGenerator.table(new int[] { 5, 1, 44, 0 }, new int[] { 8, 0 }));
		e.put("varbit.dat", MapDataGenerator.table(new int[] { 1, 0, 1, 2, 3, 0 }));
		// 0: 2x1 solid; 1: occluding wall; 2: walkable interactive decoration; 3: animated;
		// 4: variants 5, none, 6 by varbit 0; 7: variants 5, 6 by varp 2
		e.put("loc.dat", MapDataGenerator.table(new int[] { 1, 2, 0 }, new int[] { 9, 0 }, new int[] { 3, 5, 0 },
				new int[] { 7, 0, 0, 0 }, new int[] { 12, 0, 0, 255, 255, 3, 0, 5, 255, 255, 0, 6, 0 }, new int[] { 0 },
				new int[] { 0 }, new int[] { 12, 255, 255, 0, 2, 2, 0, 5, 0, 6, 0 }));
		e.put("flo.dat", MapDataGenerator.table(new int[] { 1, 0xc2, 0xb2, 0x80, 0 }));
		e.put("flu.dat", MapDataGenerator.table(new int[] { 1, 0x30, 0xa0, 0x30, 0 }, new int[] { 1, 0x30, 0x30, 0xa0, 0 }));
		e.put("seq.dat", MapDataGenerator.table(new int[] { 1, 3, 0, 0, 0, 1, 0, 0, 0, 2, 0, 0, 0, 3, 0, 5, 0, 5, 0, 5, 2, 0, 3, 0 }));
		return MapDataGenerator.zip(e);
	}

	/** Writes the archives to the cache folder and loads them the way the client does. */
	static Client client(Map<String, byte[]> maps) throws Exception {
		// Both archives are rewritten on every call, so each test loads this config and only its
		// own maps.
		Files.write(dir.resolve("config.zip"), config());
		Files.write(dir.resolve("maps.zip"), MapDataGenerator.zip(maps));
		Client client = new Client();
		// loadMapData must run before loadRegion, which uses the loaded definitions.
		client.loadMapData();
		return client;
	}

	/** Plane 0 all blended floor 1 at height 5 (-40); the rest procedural. */
	static int[][][][] flat() {
		// Indexed plane, x, y; planes 1 to 3 stay null.
		int[][][][] ops = new int[4][64][64][];
		for (int[][] row : ops[0]) {
			for (int s = 0; s < 64; s++) {
				row[s] = new int[] { 82, 1, 5 };
			}
		}
		return ops;
	}

	/** Block (1, 1) with the given terrain and objects; loadRegion(14, 14) puts its tile 0 at scene tile 0. */
	static Map<String, byte[]> block(int[][][][] terrain, int[][] objects) {
		// Keys m1_1 and l1_1 hold the terrain and objects of block (1, 1).
		Map<String, byte[]> m = new HashMap<>();
		m.put("m1_1", MapDataGenerator.terrain(terrain));
		m.put("l1_1", MapDataGenerator.objects(objects));
		return m;
	}

	static Scene.Placed placed(Scene scene, int id) {
		// Returns the first object with the id, or null so that the following assertions fail.
		return scene.objects.stream().filter(p -> p.id == id).findFirst().orElse(null);
	}

	@Test
	void regionLoadDecodesTilesObjectsAndCollision() throws Exception {
		int[][][][] t = flat();
		t[0][10][20] = new int[] { 82, 2, 1, 1, 5 };
		t[0][11][20] = new int[] { 82, 50, 1, 5 };
		// Among these rows, id 0 sits at (30, 40), id 1 at (5, 6), id 2 at (7, 8) and id 40000 at
		// (60, 60).
		Client client = client(block(t, new int[][] { { 0, 0, 30, 40, 10, 0 }, { 1, 0, 5, 6, 0, 0 }, { 2, 0, 7, 8, 22, 0 },
				{ 3, 0, 50, 50, 10, 0 }, { 40000, 0, 60, 60, 10, 0 } }));
		client.loadRegion(14, 14);
		assertEquals(14, client.regionChunkX);
		// Plane 1 is procedural and lies 240 below plane 0: -40 - 240 = -280.
		assertEquals(-40, client.heights[0][10][20]);
		assertEquals(-280, client.heights[1][10][20]);
		Scene scene = client.scene;
		// the sand tile shows its sand colour (red > green > blue), the rest the green floor
		assertEquals(1, scene.tileShape[0][10][20]);
		int sand = scene.tileRgb[0][10][20];
		assertTrue((sand >> 16 & 0xff) > (sand >> 8 & 0xff) && (sand >> 8 & 0xff) > (sand & 0xff), Integer.toHexString(sand));
		int grass = scene.tileRgb[0][30][30];
		assertTrue((grass >> 8 & 0xff) > (grass >> 16 & 0xff) && (grass >> 8 & 0xff) > (grass & 0xff), Integer.toHexString(grass));
		assertEquals("object", placed(scene, 0).kind);
		// Bits 14 to 28 of the key hold the object id.
		assertEquals(0, placed(scene, 0).key >> 14 & 0x7fff);
		assertEquals("wall", placed(scene, 1).kind);
		assertEquals("ground", placed(scene, 2).kind);
		// Object 3 is animated in loc.dat, so it is placed as an AnimatedOverlay.
		assertTrue(placed(scene, 3).model instanceof AnimatedOverlay);
		// an id past 32767 comes through the id deltas whole
		assertNotNull(placed(scene, 40000));
		assertEquals(60, placed(scene, 40000).first);
		int[][] flags = client.planes[0].flags;
		// The 2x1 footprint flags (30, 40) and (31, 40) only; (32, 40) and (30, 41) stay clear.
		assertEquals(CollisionMap.OBJECT, flags[30][40] & CollisionMap.OBJECT);
		assertEquals(CollisionMap.OBJECT, flags[31][40] & CollisionMap.OBJECT);
		assertEquals(0, flags[32][40] & CollisionMap.OBJECT);
		assertEquals(0, flags[30][41] & CollisionMap.OBJECT);
		// The wall at (5, 6) sets WALL[0] on its own tile and WALL[2] on the neighbouring tile (4,
		// 6).
		assertEquals(CollisionMap.WALL[0], flags[5][6] & CollisionMap.WALL[0]);
		assertEquals(CollisionMap.WALL[2], flags[4][6] & CollisionMap.WALL[2]);
		// Tile (11, 20) gets FLOOR from its terrain entry, while the walkable decoration at (7, 8)
		// leaves its tile without flags.
		assertEquals(CollisionMap.FLOOR, flags[11][20] & CollisionMap.FLOOR);
		assertEquals(0, flags[7][8]);
	}

	@Test
	void proceduralHeightsFollowTheNoiseRange() throws Exception {
		// All terrain entries are null, so every tile's height is procedural.
		Client client = client(block(new int[4][64][64][], new int[0][]));
		client.loadRegion(14, 14);
		int[][][] h = client.heights;
		boolean varies = false;
		for (int f = 0; f < 64; f++) {
			for (int s = 0; s < 64; s++) {
				// Each height lies between -480 and -80 and is a multiple of 8.
				assertTrue(h[0][f][s] <= -80 && h[0][f][s] >= -480 && h[0][f][s] % 8 == 0, "" + h[0][f][s]);
				assertEquals(h[0][f][s] - 240, h[1][f][s]);
				varies |= h[0][f][s] != h[0][0][0];
			}
		}
		assertTrue(varies);
		int first = h[0][17][33];
		// Loading the same region again gives the same heights.
		client.loadRegion(14, 14);
		assertEquals(first, client.heights[0][17][33]);
		// the noise follows world tiles: one chunk further on, the tile 8 back has that height
		client.loadRegion(15, 14);
		assertEquals(first, client.heights[0][9][33]);
	}

	@Test
	void blendingMixesNeighbouringFloorsOnly() throws Exception {
		int[][][][] t = flat();
		// x 32 to 63 take the second floor, so the border between the floors runs between x 31 and
		// 32.
		for (int f = 32; f < 64; f++) {
			for (int s = 0; s < 64; s++) {
				t[0][f][s] = new int[] { 83, 1, 5 };
			}
		}
		Client client = client(block(t, new int[0][]));
		client.loadRegion(14, 14);
		Scene scene = client.scene;
		int green = scene.tileRgb[0][10][20];
		int blue = scene.tileRgb[0][50][20];
		// Tile 26 is 6 tiles before the border and tile 37 is 5 past it, and both keep their pure
		// colour, while tile 31, next to the border, mixes the two.
		assertEquals(green, scene.tileRgb[0][26][20]);
		assertEquals(blue, scene.tileRgb[0][37][20]);
		int mixed = scene.tileRgb[0][31][20];
		assertNotEquals(green, mixed);
		assertNotEquals(blue, mixed);
	}

	@Test
	void wallRunsOfEightBecomeOccluders() throws Exception {
		// Eight walls at x 20, y 10 to 17, and seven at x 40, y 10 to 16.
		int[][] walls = new int[15][];
		for (int i = 0; i < 8; i++) {
			walls[i] = new int[] { 1, 0, 20, 10 + i, 0, 0 };
		}
		for (int i = 0; i < 7; i++) {
			walls[8 + i] = new int[] { 1, 0, 40, 10 + i, 0, 0 };
		}
		Client client = client(block(flat(), walls));
		client.loadRegion(14, 14);
		// one occluder per pass for the run of 8; the run of 7 is too short
		assertEquals(4, Scene.occluders.size());
		for (int[] o : Scene.occluders) {
			// The run at x 20 gives 20 * 128 = 2560 at both ends, y from 10 * 128 to 18 * 128
			// (tiles 10 to 17), and the heights of planes 0 and 1 (-40 and -280).
			assertArrayEquals(new int[] { 20 * 128, -40, 20 * 128, 18 * 128, -280, 10 * 128, 1 }, Arrays.copyOfRange(o, 1, 8));
		}
	}

	@Test
	void flatUpperFloorsOfFourTilesBecomeOccluders() throws Exception {
		int[][][][] t = flat();
		for (int[][] row : t[1]) {
			// Every tile of plane 1 shares one array, and the loop below replaces single entries.
			Arrays.fill(row, new int[] { 1, 5 });
		}
		// A 2x2 square at (10..11, 10..11) and a row of 3 at (20, 10..12).
		for (int[] tile : new int[][] { { 10, 10 }, { 10, 11 }, { 11, 10 }, { 11, 11 }, { 20, 10 }, { 20, 11 }, { 20, 12 } }) {
			t[1][tile[0]][tile[1]] = new int[] { 82, 1, 5 };
		}
		Client client = client(block(t, new int[0][]));
		// The flag is static, so it is restored in finally; otherwise it would stay off for later
		// tests.
		MapRegionBuilder.filterByPlane = false;
		try {
			client.loadRegion(14, 14);
		} finally {
			MapRegionBuilder.filterByPlane = true;
		}
		// the 2x2 square in every pass that takes plane 1; the row of 3 is too small
		assertEquals(3, Scene.occluders.size());
		for (int[] o : Scene.occluders) {
			// The square spans 10 * 128 = 1280 to 12 * 128 = 1536 on both axes at height -80.
			assertArrayEquals(new int[] { 1280, -80, 1536, 1536, -80, 1280, 4 }, Arrays.copyOfRange(o, 1, 8));
		}
	}

	@Test
	void rotatedChunkLandsWhereFmSays() throws Exception {
		// Loads only the config definitions; the maps archive is empty.
		client(new HashMap<>());
		int[][][][] t = new int[4][64][64][];
		t[1][9][10] = new int[] { 50 };
		// Built by hand, outside Client, so the test can call the chunk methods directly.
		byte[][][] tileFlags = new byte[4][104][104];
		CollisionMap[] planes = { new CollisionMap(), new CollisionMap(), new CollisionMap(), new CollisionMap() };
		Scene scene = new Scene();
		MapRegionBuilder builder = new MapRegionBuilder(tileFlags, new int[4][105][105]);
		// the 8x8 chunk at (8, 8) of plane 1, turned once, goes to (16, 24) of plane 0
		builder.decodeChunkTerrain(1, 1, planes, 16, 8, MapDataGenerator.terrain(t), 8, 0, 24);
		// Object 0 comes from plane 1 at (9, 10), chunk tile (1, 2).
		builder.placeChunkObjects(planes, scene, 1, 16, 8, 0, MapDataGenerator.objects(new int[][] { { 0, 1, 9, 10, 10, 0 } }), 8, 1, 24);
		// (first, second) -> (second, 7 - first): source (1, 2) -> (2, 6)
		assertEquals(1, tileFlags[0][16 + ChunkRotation.rotateTileX(1, 2, 1)][24 + ChunkRotation.rotateTileY(2, 1, 1)]);
		// Chunk tile (1, 2) turns to (2, 6), so it lands at (16 + 2, 24 + 6) = (18, 30).
		assertEquals(1, tileFlags[0][18][30]);
		// the 2x1 object's turned footprint covers (2, 5) and (2, 6); its collision is on plane 0
		Scene.Placed p = placed(scene, 0);
		// The object is anchored at the lower corner of its turned footprint: chunk tile (2, 5)
		// gives (18, 29).
		assertEquals(18, p.first);
		assertEquals(29, p.second);
		// Bits 6 and 7 of config hold the rotation that was passed, 1.
		assertEquals(1, p.config >> 6 & 3);
		assertEquals(CollisionMap.OBJECT, planes[0].flags[18][29] & CollisionMap.OBJECT);
		assertEquals(CollisionMap.OBJECT, planes[0].flags[18][30] & CollisionMap.OBJECT);
		assertEquals(0, planes[0].flags[19][29]);
		// Plane 1 gets no flags because the chunk was placed on plane 0.
		assertEquals(0, planes[1].flags[18][29]);
	}

	@Test
	void unknownFloorIdTakesTheLastDefinitionAndTheBuildGoesOn() throws Exception {
		int[][][][] t = flat();
		// Tile (5, 5) on planes 0 and 1 names a floor id beyond the defined floors.
		t[0][5][5] = new int[] { 82, 2, 2, 1, 5 };
		t[1][5][5] = new int[] { 82, 2, 2, 1, 5 };
		t[1][60][60] = new int[] { 82, 1, 5 };
		Client client = client(block(t, new int[0][]));
		MapRegionBuilder.filterByPlane = false; // every plane's tiles are built
		try {
			client.loadRegion(14, 14);
		} finally {
			MapRegionBuilder.filterByPlane = true;
		}
		// The tile is still built with shape 1, and tile (60, 60), handled later, shows that the
		// build went on.
		assertEquals(1, client.scene.tileShape[0][5][5]);
		assertTrue(client.scene.tile[0][60][60]);
		// above plane 0 too, where the floor also decides the floor occluder
		assertEquals(1, client.scene.tileShape[1][5][5]);
		assertTrue(client.scene.tile[1][60][60]);
	}

	@Test
	void objectChecksAndRequestsReadTheWholeStream() throws Exception {
		client(new HashMap<>());
		// The id 40000 needs the whole id delta to be read.
		byte[] objects = MapDataGenerator.objects(new int[][] { { 2, 0, 5, 5, 22, 0 }, { 40000, 0, 60, 60, 10, 0 } });
		assertTrue(MapRegionBuilder.objectsReady(0, objects, 0));
		assertTrue(MapRegionBuilder.objectModelReady(40000, 11));
		PacketBuffer buf = new PacketBuffer(objects);
		MapRegionBuilder.requestObjectModels(buf, Client.onDemandFetcher);
		// The offset reaching the array's length shows that every byte of the stream was consumed.
		assertEquals(objects.length, buf.offset);
	}

	@Test
	void runTimeObjectKeepsItsIdInTheKey() throws Exception {
		Client client = client(block(flat(), new int[0][]));
		client.loadRegion(14, 14);
		// world tile (64 + 20, 64 + 30) is scene tile (20, 30)
		client.addObject(84, 94, 5, 0, 10, 0);
		Scene.Placed p = placed(client.scene, 5);
		assertEquals(20, p.first);
		assertEquals(30, p.second);
		// Objects added at run time carry their id in the key, like loaded ones.
		assertEquals(5, p.key >> 14 & 0x7fff);
		assertEquals(CollisionMap.OBJECT, client.planes[0].flags[20][30] & CollisionMap.OBJECT);
	}

	@Test
	void cameraPathLoadsTheRegionsItPasses() throws Exception {
		Client client = client(block(flat(), new int[0][]));
		CameraPath path = new CameraPath(client);
		// two moves, then a base move to chunk (10, 14), then back to the start when it loops
		path.setPath(14, 14, 0, true, new int[] { 1000, 1000, -500, 0, 128, 1, 3000, 1000, -500, 0, 128, 2,
				10, 14, 0, 0, 0, Integer.MIN_VALUE });
		path.init();
		// init puts the camera at the path's first point.
		assertEquals(1000, client.cameraX);
		path.step();
		assertEquals(2000, client.cameraX);
		path.step();
		// From 1000 the camera reaches the second move's 3000 in two steps.
		assertEquals(3000, client.cameraX);
		// No region has been loaded yet.
		assertEquals(-1, client.regionChunkX);
		path.step();
		// The base move loads chunk (10, 14).
		assertEquals(10, client.regionChunkX);
		assertEquals(1, client.sceneState);
		// block (1, 1) now starts at scene tile 32
		assertTrue(client.scene.tile[0][32][30]);
		assertFalse(client.scene.tile[0][31][30]);
		path.step();
		// The loop returns to the start chunk and reloads the region.
		assertEquals(14, client.regionChunkX);
		assertEquals(14, client.regionChunkY);
		assertEquals(3000, client.cameraX);
		assertTrue(client.scene.tile[0][30][30]);
	}

	@Test
	void animatedBackgroundFliesOverTheGeneratedMap() throws Exception {
		// The generator's full archives, not the small test config.
		Files.write(dir.resolve("maps.zip"), MapDataGenerator.maps());
		Files.write(dir.resolve("config.zip"), MapDataGenerator.config());
		Client client = new Client();
		// The background is drawn into loginBuffer, so it must exist before the first draw.
		Client.loginBuffer = new ScreenBuffer(765, 503);
		client.drawAnimatedBackground();
		assertEquals(client.cameraPath.startX, client.regionChunkX);
		int x = client.cameraX;
		int y = client.cameraY;
		for (int i = 0; i < 5; i++) {
			client.drawAnimatedBackground();
		}
		// Five more frames move the camera along the path.
		assertTrue(client.cameraX != x || client.cameraY != y);
		assertTrue(client.scene.objects.size() > 0);
		// The pixel 100 left of the centre, 251 * 765 + 382 - 100, shows that the draw reached the
		// buffer.
		assertNotEquals(0, Client.loginBuffer.pixels[503 / 2 * 765 + 765 / 2 - 100]);
	}

	@Test
	void animatedObjectFollowsTheClock() throws Exception {
		client(new HashMap<>());
		// frame is private, so it is read through reflection.
		Field frame = AnimatedOverlay.class.getDeclaredField("frame");
		frame.setAccessible(true);
		// The overlay's frame is worked out from Client.loopCycle, so the clock is set before it
		// is built.
		Client.loopCycle = 1000;
		AnimatedOverlay o = new AnimatedOverlay(3, 0, 10, 0, 0, 0, 0, 0, false);
		assertNotNull(o.getDelegate());
		assertEquals(0, frame.get(o));
		// Six cycles later the frame is 1.
		Client.loopCycle += 6;
		o.getDelegate();
		assertEquals(1, frame.get(o));
		// past the last frame it steps back over all three
		Client.loopCycle += 10;
		o.getDelegate();
		assertEquals(0, frame.get(o));
	}

	@Test
	void varbitPicksTheVariant() throws Exception {
		Client client = client(new HashMap<>());
		// resolveDefinition is private and is called through reflection.
		Method resolve = AnimatedOverlay.class.getDeclaredMethod("resolveDefinition");
		resolve.setAccessible(true);
		AnimatedOverlay o = new AnimatedOverlay(4, 0, 10, 0, 0, 0, 0, -1, true);
		// varbit 0 is bits 2..3 of varp 1
		client.varpValues[1] = 2 << 2 | 3;
		assertSame(SceneryDefinition.forId(6), resolve.invoke(o));
		// 1 << 2 = 4 puts 1 in those bits, which selects the empty variant, so no delegate is
		// made.
		client.varpValues[1] = 1 << 2;
		assertNull(o.getDelegate());
		client.varpValues[1] = 0;
		assertSame(SceneryDefinition.forId(5), resolve.invoke(o));
		// without a varbit the varp's value picks
		client.varpValues[2] = 1;
		assertSame(SceneryDefinition.forId(6), resolve.invoke(new AnimatedOverlay(7, 0, 10, 0, 0, 0, 0, -1, true)));
	}

	@Test
	void varpsLoadAndEncode() throws Exception {
		// Without this, VarpType.types would keep entries from an earlier load.
		VarpType.types = null; // the entries are made by the first load
		client(new HashMap<>());
		assertEquals(300, VarpType.types[0].super_);
		assertFalse(VarpType.types[0].byte_);
		assertTrue(VarpType.types[1].byte_);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		VarpType.encode(new DataOutputStream(bytes), VarpType.types[0]);
		VarpType.encode(new DataOutputStream(bytes), VarpType.types[1]);
		// The two entries encode back to the same bytes as the varp.dat table written in config.
		assertArrayEquals(new byte[] { 5, 1, 44, 0, 0 }, bytes.toByteArray());
	}
}
