/*
 * Tests ObjectDefinition frame loading, both from a byte file built here and on request from the
 * generated cache folder. setUp allocates the frame table and points user.home at a temporary
 * folder, and tearDown restores it. frameFile is also used by EngineEntityTest.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EngineFrameTest {

	@TempDir
	Path home;
	/**
	 * Holds the real user.home between setUp and tearDown.
	 */
	String userHome;

	/**
	 * A frame file: base (types 0 origin, 2 rotate, 3 scale, label lists {1}, {1}, {1}), then
	 * frame 2 moving entries 1 (values 5, -3, absent) and 2 (first value 10).
	 */
	static byte[] frameFile() {
		// Writes three base entries with their types and label lists, then frame 2 with two
		// entries. Each entry has a flag byte for which values follow, and each value is written
		// plus 64.
		PacketBuffer out = new PacketBuffer(new byte[64]);
		out.writeShort(3);
		out.writeShort(0);
		out.writeShort(2);
		out.writeShort(3);
		for (int i = 0; i < 3; i++) {
			out.writeShort(1);
		}
		for (int i = 0; i < 3; i++) {
			out.writeShort(1);
		}
		out.writeShort(1);
		out.writeShort(2);
		out.writeByte(3);
		out.writeByte(0);
		out.writeByte(3);
		out.writeByte(5 + 64);
		out.writeByte(-3 + 64);
		out.writeByte(1);
		out.writeByte(10 + 64);
		// Copies out only the written bytes of the 64-byte buffer.
		byte[] data = new byte[out.offset];
		System.arraycopy(out.data, 0, data, 0, data.length);
		return data;
	}

	@BeforeEach
	void setUp() {
		ObjectDefinition.allocate(5000);
		userHome = System.getProperty("user.home");
		System.setProperty("user.home", home.toString());
	}

	@AfterEach
	void tearDown() {
		System.setProperty("user.home", userHome);
	}

	@Test
	void loadedFrameIsFound() {
		ObjectDefinition.load(1, frameFile());
		ObjectDefinition frame = ObjectDefinition.get(0x10002);
		assertNotNull(frame);
		// The origin entry 0 comes in ahead of the rotation, with zero values.
		assertArrayEquals(new int[]{0, 1, 2}, frame.indices);
		assertArrayEquals(new int[]{0, 5, 10}, frame.values0);
		// Entry 2's flag 1 gives only its first value, and its absent values read 128. Entry 1's
		// absent third value reads 0.
		assertArrayEquals(new int[]{0, -3, 128}, frame.values1);
		assertArrayEquals(new int[]{0, 0, 128}, frame.values2);
		assertArrayEquals(new int[]{0, 2, 3}, frame.base.types);
		// Only frame 2 of file 1 exists, so 0x10001 is not found.
		assertNull(ObjectDefinition.get(0x10001));
	}

	@Test
	void aSequenceFrameOfTheStartIsRequestedFromTheCacheFolder() throws Exception {
		// Clearing frames lets loadMapData allocate the table afresh from the generated data.
		ObjectDefinition.frames = null;
		MapDataGenerator.main(new String[0]);
		new Client().loadMapData(); // allocates the frame table
		int frame = AnimationSequence.table[0].frameIds[1];
		assertEquals(0x10001, frame);
		assertNull(ObjectDefinition.get(frame)); // this call requests it
		// The test expects the requested frame to be present on the very next lookup.
		assertEquals(1, ObjectDefinition.get(frame).count);
	}

	@Test
	void onlyMinusOneIsNoFrame() {
		assertTrue(ObjectDefinition.isNull(-1));
		assertFalse(ObjectDefinition.isNull(0x10002));
	}
}
