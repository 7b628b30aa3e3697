/*
 * Tests how WorldObject decodes an appearance packet, builds and caches its model, and adds NPC
 * overrides, sequence frames and spot animations. It also covers AnimationState ending,
 * MovingEntity paths and timed marks. setUp rebuilds the static tables that these classes read:
 * frames from EngineFrameTest.frameFile in file 1, three sequences, body kit 1, item 0 and three
 * spot animations. It then clears the shared model cache so keys left over from earlier tests
 * cannot be hit. Many tests change these statics, so they rely on setUp running before each one.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EngineEntityTest {

	/**
	 * The model cache key expected for appearance(257); setting a sequence's slot5Part to 257
	 * shifts it by 257 << 40.
	 */
	static final long KEY = (1L << 60) + (1L << 52) + 8197;

	/**
	 * Builds a one-face model whose vertex 0 has label 0 and vertices 1 and 2 have the given
	 * label. Its lowest point is y -60, which gives a draw height of 60.
	 */
	static Model triangle(int label, int colour) {
		Model model = new Model();
		model.vertexCount = 3;
		model.verticesX = new int[]{4, 20, 0};
		model.verticesY = new int[]{0, -60, 0};
		model.verticesZ = new int[]{0, 0, 20};
		model.vertexLabels = new int[]{0, label, label};
		model.faceCount = 1;
		model.facesA = new int[]{0};
		model.facesB = new int[]{1};
		model.facesC = new int[]{2};
		model.faceColors = new int[]{colour};
		return model;
	}

	/** Sequences 0..n-1, each a list of frame ids with two ticks a frame. */
	static void sequences(int[]... frames) throws Exception {
		// Writes the sequence count, then for each sequence a byte 1, the frame count, every frame
		// id as an int, a duration of 2 for each frame and a closing 0 byte. The result is loaded
		// as seq.dat from a zipped archive.
		PacketBuffer seq = new PacketBuffer(new byte[256]);
		seq.writeShort(frames.length);
		for (int[] ids : frames) {
			seq.writeByte(1);
			seq.writeByte(ids.length);
			for (int id : ids) {
				seq.writeInt(id);
			}
			for (int id : ids) {
				seq.writeShort(2);
			}
			seq.writeByte(0);
		}
		// copyOf trims the 256-byte buffer to the bytes actually written.
		AnimationSequence.load(new Archive(MapDataGenerator.zip(Map.of("seq.dat", Arrays.copyOf(seq.data, seq.offset)))));
	}

	@BeforeEach
	void setUp() throws Exception {
		// Frame 0x10002 comes from the frame file loaded as file 1. Sequence 0 uses it three
		// times, sequence 1 uses frame 5 of file 0, and sequence 2 uses -1.
		ObjectDefinition.allocate(5000);
		ObjectDefinition.load(1, EngineFrameTest.frameFile());
		sequences(new int[]{0x10002, 0x10002, 0x10002}, new int[]{5}, new int[]{-1});
		// The kit models are coloured appearanceColours[0][0], so the decoded colour index 1 can
		// be seen as a recolour to appearanceColours[0][1].
		BodyKit.table[1] = new BodyKit();
		BodyKit.table[1].bodyModels = new Model[]{triangle(1, Client.appearanceColours[0][0])};
		BodyKit.table[1].headModels = new Model[]{triangle(0, Client.appearanceColours[0][0])};
		// Item 0 gives ambient light 40 and has a body model for gender 1 with face colour 99,
		// which must survive recolouring.
		ItemDefinition.table = new ItemDefinition[]{new ItemDefinition()};
		ItemDefinition.count = 1;
		ItemDefinition.table[0].ambientLight = 40;
		ItemDefinition.table[0].bodyModels[1] = new Model[]{triangle(0, 99)};
		// Spot animation 0 has a three-frame sequence, 1 has no sequence, and 2 has a sequence
		// whose frame is in file 0.
		SpotAnimation graphic = new SpotAnimation();
		graphic.model = triangle(1, 5);
		graphic.sequence = AnimationSequence.table[0];
		SpotAnimation noSequence = new SpotAnimation();
		noSequence.model = triangle(1, 5);
		SpotAnimation fileZero = new SpotAnimation();
		fileZero.model = triangle(1, 5);
		fileZero.sequence = AnimationSequence.table[1];
		SpotAnimation.table = new SpotAnimation[]{graphic, noSequence, fileZero};
		WorldObject.modelCache.clear();
	}

	/** Female, kit 1 in slot 0 and item 0 in slot 4, colours 1,0,0,0,2. */
	static PacketBuffer appearance(int slot0) {
		// Writes gender 1 and the title and description fields, then 12 slots, where a non-zero
		// part takes a short and an empty slot a single byte. Then come five colour bytes, seven
		// animation shorts with index 2 set to 0xFFFF, the encoded name, combat level 99 and total
		// level 1500.
		PacketBuffer out = new PacketBuffer(new byte[128]);
		out.writeByte(1);
		out.writeByte(1);
		out.writeString("Sir");
		out.writeByte(3);
		out.writeString("A knight");
		out.writeByte(4);
		out.writeByte(5);
		out.writeByte(6);
		for (int slot = 0; slot < 12; slot++) {
			int part = slot == 0 ? slot0 : slot == 4 ? 512 : 0;
			if (part != 0) {
				out.writeShort(part);
			} else {
				out.writeByte(0);
			}
			// A 0xFFFF part is followed by a short 0 and ends the slot list early, so the colours
			// come next; overrideTakesTheNpcModel uses this to select NPC 0.
			if (part == 0xFFFF) {
				out.writeShort(0);
				break;
			}
		}
		for (int colour : new int[]{1, 0, 0, 0, 2}) {
			out.writeByte(colour);
		}
		for (int anim = 0; anim < 7; anim++) {
			out.writeShort(anim == 2 ? 0xFFFF : 800 + anim);
		}
		out.writeLong(NameCodec.encode("sir_lancelot"));
		out.writeByte(99);
		out.writeShort(1500);
		return out;
	}

	@Test
	void appearanceDecodesIntoPartsAndModelKey() {
		WorldObject player = new WorldObject();
		player.decode(appearance(257));
		assertArrayEquals(new int[]{257, 0, 0, 0, 512, 0, 0, 0, 0, 0, 0, 0}, player.parts);
		assertArrayEquals(new int[]{1, 0, 0, 0, 2}, player.colorIndices);
		// The name comes from NameCodec.encode("sir_lancelot") and is read back as "Sir Lancelot".
		assertEquals("Sir Lancelot", player.name);
		assertEquals("Sir ", player.title);
		assertEquals("A knight", player.description);
		assertEquals(99, player.combatLevel);
		assertEquals(1500, player.totalLevel);
		// The ambient value 40 comes from item 0's ambientLight.
		assertEquals(40, player.ambient);
		assertEquals(800, player.if__2);
		assertEquals(-1, player.A);
		assertTrue(player.isReady());

		Model model = player.getDelegate();
		// Kit 1 in the top 4 bits of the parts, item 0 (256) spilling from slot 4, then colours
		// 1,0,0,0,2 and gender 1 (8197).
		Model cached = (Model) WorldObject.modelCache.get(KEY);
		assertNotNull(cached);
		// The cached model joins the kit triangle and the item triangle, 3 + 3 = 6 vertices. The
		// kit face is recoloured and the item face keeps 99.
		assertEquals(6, cached.vertexCount);
		assertEquals(Client.appearanceColours[0][1], cached.faceColors[0]);
		assertEquals(99, cached.faceColors[1]);
		// getDelegate returns the shared animated model, not the cached instance.
		assertSame(Model.sharedAnimated, model);
		assertEquals(60, player.drawHeight);

		Model head = player.getSimpleModel();
		assertEquals(Client.appearanceColours[0][1], head.faceColors[0]);
	}

	@Test
	void theStartsTablesGiveAnAppearanceItsModels(@TempDir Path home) throws Exception {
		// MapDataGenerator writes under user.home, so it points at the temporary folder and is
		// restored in finally for the tests that follow.
		String userHome = System.getProperty("user.home");
		System.setProperty("user.home", home.toString());
		try {
			MapDataGenerator.main(new String[0]);
			new Client().loadMapData();
		} finally {
			System.setProperty("user.home", userHome);
		}
		assertEquals(1, ItemDefinition.count);
		assertEquals("Hat", ItemDefinition.table[0].name);
		// getStackModel(50) returns the very same instance as Model.get for the item's modelId.
		assertSame(Model.get(ItemDefinition.table[0].modelId), ItemDefinition.table[0].getStackModel(50));
		assertNotNull(NpcDefinition.table[0].headModel);
		assertSame(AnimationSequence.table[0], SpotAnimation.table[0].sequence);
		WorldObject player = new WorldObject();
		player.decode(appearance(256)); // kit 0, and item 0 in slot 4
		assertEquals(20, player.ambient);
		assertNotNull(player.getDelegate());
		assertNotNull(player.getSimpleModel());
	}

	@Test
	void sequenceFramePosesTheModelAndItsPartOverrideMovesTheKey() {
		WorldObject player = new WorldObject();
		player.decode(appearance(257));
		// slot5Part on sequence 0 changes the cache key while animationId 0 plays, so the key
		// without the override must be absent.
		AnimationSequence.table[0].slot5Part = 257;
		player.animationId = 0;
		Model model = player.createModel();
		// Label 1 scaled across to 10/128 about its origin; label 0 stays.
		assertEquals(4, model.verticesX[0]);
		assertNotEquals(20, model.verticesX[1]);
		// Nine vertices: the six of the appearance plus three from the part that slot5Part adds.
		assertEquals(9, model.vertexCount);
		assertNotNull(WorldObject.modelCache.get(KEY + (257L << 40)));
		assertNull(WorldObject.modelCache.get(KEY));
	}

	@Test
	void overrideTakesTheNpcModel() {
		// NPC 0's model has face colour 7, so a model coloured 7 proves that createModel used the
		// override.
		NpcDefinition.table = new NpcDefinition[]{new NpcDefinition()};
		NpcDefinition.table[0].model = triangle(0, 7);
		WorldObject player = new WorldObject();
		player.decode(appearance(0xFFFF));
		assertSame(NpcDefinition.table[0], player.override);
		assertEquals(7, player.createModel().faceColors[0]);
	}

	@Test
	void spotAnimationIsAddedToTheModel() {
		WorldObject player = new WorldObject();
		player.decode(appearance(257));
		// Spot animation 0 adds its own triangle to the 6-vertex model, making 9.
		player.graphicId = 0;
		player.graphicFrame = 1;
		assertEquals(9, player.getDelegate().vertexCount);
		// Frames in file 0 or no sequence: no graphic, and no exception.
		player.graphicId = 2;
		player.graphicFrame = 0;
		assertEquals(6, player.getDelegate().vertexCount);
		player.graphicId = 1;
		assertEquals(6, player.getDelegate().vertexCount);
	}

	@Test
	void spotAnimationEndsAfterItsFrames() {
		// scaleXY 256 gives vertex 0 an x of 8, twice the model's 4. The shared model is checked
		// afterwards to show it was left unscaled.
		SpotAnimation.table[0].scaleXY = 256;
		AnimationState state = new AnimationState(0, 10, 5, 0, 0, 0, 0);
		assertEquals(8, state.getDelegate().verticesX[0]);
		for (int tick = 0; tick < 8; tick++) {
			state.advance(1);
		}
		// Eight single-tick advances are not enough; finished turns true only on the ninth.
		assertFalse(state.finished);
		state.advance(1);
		assertTrue(state.finished);
		assertEquals(4, SpotAnimation.table[0].model.verticesX[0]);
		assertEquals(20, SpotAnimation.table[0].model.verticesZ[2]);
	}

	@Test
	void stepsMovesAndTeleports() {
		MovingEntity entity = new MovingEntity();
		// A teleporting move puts fineX at the tile centre: 10 × 128 + 64 = 1344.
		entity.moveTo(10, 10, true);
		assertEquals(10 * 128 + 64, entity.fineX);
		entity.step(false, 2);
		entity.moveTo(12, 15, false);
		// The path keeps the newest point at index 0 with older points behind it: (12,15), then
		// (11,11) from the step, then (10,10).
		assertEquals(2, entity.pathLength);
		assertArrayEquals(new int[]{12, 11, 10}, Arrays.copyOf(entity.pathX, 3));
		assertArrayEquals(new int[]{15, 11, 10}, Arrays.copyOf(entity.pathY, 3));
		// The move to (30,15) does not queue a point: the path is emptied and fineX is placed
		// directly at 30 × 128 + 64.
		entity.moveTo(30, 15, false);
		assertEquals(0, entity.pathLength);
		assertEquals(30 * 128 + 64, entity.fineX);
		entity.step(true, 6);
		entity.clearPath();
		assertEquals(0, entity.pathLength);
		// A sequence that moving cancels.
		AnimationSequence.table[0].cancelOnMove = 1;
		entity.animationId = 0;
		entity.step(false, 1);
		assertEquals(-1, entity.animationId);
	}

	@Test
	void timedMarksFillExpiredSlots() {
		MovingEntity entity = new MovingEntity();
		// With the multiplier 2, amounts 7 and -1 are stored as 14 and -2, and the first mark
		// expires at 170.
		Client.markAmountMultiplier = 2;
		entity.addMark(0, 7, 100, 3);
		entity.addMark(0, -1, 100, 4);
		assertArrayEquals(new int[]{14, -2, 0, 0}, entity.markAmount);
		assertArrayEquals(new int[]{1, 0, 0, 0}, entity.markType);
		assertEquals(170, entity.markExpiry[0]);
		entity.addMark(3, 1, 100, 5);
		entity.addMark(3, 1, 100, 6);
		entity.addMark(3, 9, 100, 7);
		// Of the three type-3 marks made at time 100, slot 3 holds amount 1 × 2 = 2, and the
		// amount-9 mark does not show in it.
		assertEquals(2, entity.markAmount[3]);
		entity.addMark(3, 9, 170, 8);
		// At time 170 slot 0 has expired, so the mark takes it with amount 9 × 2 = 18 and type 3.
		assertEquals(18, entity.markAmount[0]);
		assertEquals(3, entity.markType[0]);
		// The static multiplier is set back so later tests see 1.
		Client.markAmountMultiplier = 1;
	}
}
