package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EngineEntityTest {

	static final long KEY = (1L << 60) + (1L << 52) + 8197;

	static pj triangle(int label, int colour) {
		pj model = new pj();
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
		yg.load(new Archive(MapDataGenerator.zip(Map.of("seq.dat", Arrays.copyOf(seq.data, seq.offset)))));
	}

	@BeforeEach
	void setUp() throws Exception {
		ObjectDefinition.allocate(5000);
		ObjectDefinition.load(1, EngineFrameTest.frameFile());
		sequences(new int[]{0x10002, 0x10002, 0x10002}, new int[]{5}, new int[]{-1});
		ql.byte_[1] = new ql();
		ql.byte_[1].bodyModels = new pj[]{triangle(1, Client.try__2[0][0])};
		ql.byte_[1].headModels = new pj[]{triangle(0, Client.try__2[0][0])};
		ItemDefinition.table = new ItemDefinition[]{new ItemDefinition()};
		ItemDefinition.count = 1;
		ItemDefinition.table[0].ambientLight = 40;
		ItemDefinition.table[0].bodyModels[1] = new pj[]{triangle(0, 99)};
		co graphic = new co();
		graphic.model = triangle(1, 5);
		graphic.try_ = yg.int_[0];
		co noSequence = new co();
		noSequence.model = triangle(1, 5);
		co fileZero = new co();
		fileZero.model = triangle(1, 5);
		fileZero.try_ = yg.int_[1];
		co.super_ = new co[]{graphic, noSequence, fileZero};
		WorldObject.modelCache.clear();
	}

	/** Female, kit 1 in slot 0 and item 0 in slot 4, colours 1,0,0,0,2. */
	static PacketBuffer appearance(int slot0) {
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
		out.writeLong(kn.float__2("sir_lancelot"));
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
		assertEquals("Sir Lancelot", player.name);
		assertEquals("Sir ", player.actionText);
		assertEquals("A knight", player.description);
		assertEquals(99, player.combatLevel);
		assertEquals(1500, player.totalLevel);
		assertEquals(40, player.ambient);
		assertEquals(800, player.if__2);
		assertEquals(-1, player.A);
		assertTrue(player.void__4());

		pj model = player.getDelegate();
		// Kit 1 in the top 4 bits of the parts, item 0 (256) spilling from slot 4, then colours
		// 1,0,0,0,2 and gender 1 (8197).
		pj cached = (pj) WorldObject.modelCache.get(KEY);
		assertNotNull(cached);
		assertEquals(6, cached.vertexCount);
		assertEquals(Client.try__2[0][1], cached.faceColors[0]);
		assertEquals(99, cached.faceColors[1]);
		assertSame(pj.b, model);
		assertEquals(60, player.abstract_);

		pj head = player.getSimpleModel();
		assertEquals(Client.try__2[0][1], head.faceColors[0]);
	}

	@Test
	void theStartsTablesGiveAnAppearanceItsModels(@TempDir Path home) throws Exception {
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
		assertSame(pj.void__10(ItemDefinition.table[0].modelId), ItemDefinition.table[0].getStackModel(50));
		assertNotNull(od.table[0].headModel);
		assertSame(yg.int_[0], co.super_[0].try_);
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
		yg.int_[0].float_ = 257;
		player.a = 0;
		pj model = player.createModel();
		// Label 1 scaled across to 10/128 about its origin; label 0 stays.
		assertEquals(4, model.verticesX[0]);
		assertNotEquals(20, model.verticesX[1]);
		assertEquals(9, model.vertexCount);
		assertNotNull(WorldObject.modelCache.get(KEY + (257L << 40)));
		assertNull(WorldObject.modelCache.get(KEY));
	}

	@Test
	void overrideTakesTheNpcModel() {
		od.table = new od[]{new od()};
		od.table[0].model = triangle(0, 7);
		WorldObject player = new WorldObject();
		player.decode(appearance(0xFFFF));
		assertSame(od.table[0], player.override);
		assertEquals(7, player.createModel().faceColors[0]);
	}

	@Test
	void spotAnimationIsAddedToTheModel() {
		WorldObject player = new WorldObject();
		player.decode(appearance(257));
		player.super_ = 0;
		player.const_ = 1;
		assertEquals(9, player.getDelegate().vertexCount);
		// Frames in file 0 or no sequence: no graphic, and no exception.
		player.super_ = 2;
		player.const_ = 0;
		assertEquals(6, player.getDelegate().vertexCount);
		player.super_ = 1;
		assertEquals(6, player.getDelegate().vertexCount);
	}

	@Test
	void spotAnimationEndsAfterItsFrames() {
		co.super_[0].new_ = 256;
		AnimationState state = new AnimationState(0, 10, 5, 0, 0, 0, 0);
		assertEquals(8, state.getDelegate().verticesX[0]);
		for (int tick = 0; tick < 8; tick++) {
			state.advance(1);
		}
		assertFalse(state.finished);
		state.advance(1);
		assertTrue(state.finished);
		assertEquals(4, co.super_[0].model.verticesX[0]);
		assertEquals(20, co.super_[0].model.verticesZ[2]);
	}

	@Test
	void stepsMovesAndTeleports() {
		gh entity = new gh();
		entity.void__7(10, 10, true);
		assertEquals(10 * 128 + 64, entity.return_);
		entity.void__5(false, 2);
		entity.void__7(12, 15, false);
		assertEquals(2, entity.K);
		assertArrayEquals(new int[]{12, 11, 10}, Arrays.copyOf(entity.interface_, 3));
		assertArrayEquals(new int[]{15, 11, 10}, Arrays.copyOf(entity.import_, 3));
		entity.void__7(30, 15, false);
		assertEquals(0, entity.K);
		assertEquals(30 * 128 + 64, entity.return_);
		entity.void__5(true, 6);
		entity.case_();
		assertEquals(0, entity.K);
		// A sequence that moving cancels.
		yg.int_[0].class_ = 1;
		entity.a = 0;
		entity.void__5(false, 1);
		assertEquals(-1, entity.a);
	}

	@Test
	void timedMarksFillExpiredSlots() {
		gh entity = new gh();
		Client.Oa = 2;
		entity.void__6(0, 7, 100, 3);
		entity.void__6(0, -1, 100, 4);
		assertArrayEquals(new int[]{14, -2, 0, 0}, entity.break_);
		assertArrayEquals(new int[]{1, 0, 0, 0}, entity.boolean_);
		assertEquals(170, entity.private_[0]);
		entity.void__6(3, 1, 100, 5);
		entity.void__6(3, 1, 100, 6);
		entity.void__6(3, 9, 100, 7);
		assertEquals(2, entity.break_[3]);
		entity.void__6(3, 9, 170, 8);
		assertEquals(18, entity.break_[0]);
		assertEquals(3, entity.boolean_[0]);
		Client.Oa = 1;
	}
}
