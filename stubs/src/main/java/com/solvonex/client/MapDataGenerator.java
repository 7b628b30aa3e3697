package com.solvonex.client;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the game's map and config data (which can't be had): writes placeholder archives
 * in the formats the client reads. config.zip holds varp.dat, loc.dat, flo.dat, flu.dat, seq.dat,
 * varbit.dat, kit.dat, item.dat, npc.dat and spotanim.dat; maps.zip holds, per 64x64 block
 * (x, y) = world tile >> 6, the terrain "mx_y" and the objects "lx_y". Every block around the
 * login background's four camera paths is a flat grass field with a pond, a path, a few trees, a
 * wall and an animated object. The frames of sequence 0 go to 1/1.dat, where the client's
 * on-demand requester reads frame file 1.
 * Run: java -cp target/classes com.solvonex.client.MapDataGenerator [folder] (default: the cache
 * folder).
 */
public final class MapDataGenerator {

	public static void main(String[] args) throws IOException {
		File dir = new File(args.length > 0 ? args[0] : ClientPaths.cacheDir());
		dir.mkdirs();
		Files.write(new File(dir, "config.zip").toPath(), config());
		Files.write(new File(dir, "maps.zip").toPath(), maps());
		new File(dir, "1").mkdirs();
		Files.write(new File(dir, "1" + File.separator + "1.dat").toPath(), frames());
		System.out.println("Wrote config.zip, maps.zip and the frame file 1/1.dat to " + dir);
	}

	static byte[] config() throws IOException {
		return zip(configEntries());
	}

	static Map<String, byte[]> configEntries() {
		Map<String, byte[]> entries = new TreeMap<>();
		// varp 0 is a plain variable, varp 1 is read through varbit 0 (bits 0..1)
		entries.put("varp.dat", table(new int[] { 0 }, new int[] { 5, 0, 1, 0 }));
		entries.put("varbit.dat", table(new int[] { 1, 0, 1, 0, 1, 0 }));
		// 0 tree (2x2, casts shadow), 1 wall (occludes), 2 flower (ground decoration, walkable),
		// 3 animated fountain, 4 lamp with two variants by varbit 0
		entries.put("loc.dat", table(new int[] { 1, 2, 2, 2, 0 }, new int[] { 9, 8, 0 }, new int[] { 3, 5, 8, 0 },
				new int[] { 7, 0, 0, 0 }, new int[] { 12, 0, 0, 255, 255, 2, 0, 2, 0, 3, 0 }));
		// floors: 1 sand (shaped), 2 water (textured)
		entries.put("flo.dat", table(new int[] { 1, 0xc2, 0xb2, 0x80, 0 }, new int[] { 1, 0x20, 0x40, 0xa0, 2, 1, 0 }));
		// blended floors: 1 grass, 2 darker grass
		entries.put("flu.dat", table(new int[] { 1, 0x40, 0x90, 0x30, 0 }, new int[] { 1, 0x30, 0x70, 0x28, 0 }));
		// sequence 0: frames 0..2 of frame file 1 (0x10000..0x10002), 20 ticks each, looping over all three
		entries.put("seq.dat", table(new int[] { 1, 3, 0, 1, 0, 0, 0, 1, 0, 1, 0, 1, 0, 2, 0, 20, 0, 20, 0, 20, 2, 0, 3, 0 }));
		// kits: 0 a head (body model 0, head model 1), 1 a torso (model 2), 2 legs (model 3)
		entries.put("kit.dat", table(new int[] { 1, 1, 0, 0, 2, 1, 0, 1, 0 }, new int[] { 1, 1, 0, 2, 0 }, new int[] { 1, 1, 0, 3, 0 }));
		// item 0: a hat, model 5 at zoom 800, worn as model 4 and on the head as model 6 by both genders
		entries.put("item.dat", table(new int[] { 1, 'H', 'a', 't', 10, 2, 0, 5, 3, 3, 32, 4, 20, 5, 0, 1, 0, 4, 5, 1, 1, 0, 4,
				6, 0, 1, 0, 6, 6, 1, 1, 0, 6, 0 }));
		// NPC 0: model 7, head model 8
		entries.put("npc.dat", table(new int[] { 1, 0, 7, 2, 0, 8, 0 }));
		// spot animation 0: model 9 playing sequence 0
		entries.put("spotanim.dat", table(new int[] { 1, 0, 9, 2, 0, 0, 0 }));
		return entries;
	}

	/**
	 * Frame file 1, in the format ObjectDefinition.load reads: a base of one entry moving label 0,
	 * then frames 0, 1 and 2 lifting it by 0, 4 and 8.
	 */
	static byte[] frames() {
		PacketBuffer out = new PacketBuffer(new byte[32]);
		out.writeShort(1);
		out.writeShort(1);
		out.writeShort(1);
		out.writeShort(0);
		out.writeShort(3);
		for (int frame = 0; frame < 3; frame++) {
			out.writeShort(frame);
			out.writeByte(1);
			out.writeByte(2);
			out.writeByte(64 - 4 * frame);
		}
		return Arrays.copyOf(out.data, out.offset);
	}

	static byte[] maps() throws IOException {
		Map<String, byte[]> entries = new TreeMap<>();
		int[][] paths = { { 401, 424 }, { 375, 422 }, { 265, 489 }, { 209, 709 } };
		for (int[] path : paths) {
			for (int x = path[0] - 6 >> 3; x <= path[0] + 7 >> 3; x++) {
				for (int y = path[1] - 6 >> 3; y <= path[1] + 7 >> 3; y++) {
					entries.put("m" + x + "_" + y, terrain(field(x + y)));
					entries.put("l" + x + "_" + y, objects(new int[][] { { 0, 0, 20, 20, 10, 0 }, { 0, 0, 40, 12, 10, 1 },
							{ 1, 0, 30, 30, 0, 0 }, { 1, 0, 30, 31, 0, 0 }, { 1, 0, 30, 32, 0, 0 }, { 1, 0, 30, 33, 0, 0 },
							{ 2, 0, 25, 44, 22, 0 }, { 3, 0, 50, 50, 10, 0 }, { 4, 0, 10, 50, 10, 0 } }));
				}
			}
		}
		return zip(entries);
	}

	/** A field of blended grass with a pond of shaped water and a sand path; seed varies the grass. */
	private static int[][][][] field(int seed) {
		int[][][][] ops = new int[4][64][64][];
		for (int f = 0; f < 64; f++) {
			for (int s = 0; s < 64; s++) {
				int grass = (f * 7 + s * 3 + seed) % 5 == 0 ? 2 : 1;
				if (Math.abs(f - 32) < 5 && Math.abs(s - 40) < 4) {
					ops[0][f][s] = new int[] { 81 + grass, 2, 2, 1, 10 };
				} else if (s == 24) {
					ops[0][f][s] = new int[] { 81 + grass, 2, 1, 1, 8 };
				} else {
					ops[0][f][s] = new int[] { 81 + grass, 1, 8 };
				}
			}
		}
		return ops;
	}

	/**
	 * The terrain of a 64x64 block: ops[plane][first][second] is a tile's opcodes; a list that
	 * does not end with a height ("1, h") ends with 0 (procedural height). Null tiles are 0.
	 */
	public static byte[] terrain(int[][][][] ops) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int p = 0; p < 4; p++) {
			for (int f = 0; f < 64; f++) {
				for (int s = 0; s < 64; s++) {
					int[] tile = ops[p][f][s] == null ? new int[0] : ops[p][f][s];
					for (int b : tile) {
						out.write(b);
					}
					if (tile.length < 2 || tile[tile.length - 2] != 1) {
						out.write(0);
					}
				}
			}
		}
		return out.toByteArray();
	}

	/**
	 * The objects of a 64x64 block, each {id, plane, first, second, type, rotation}: ids as big
	 * smart deltas, positions as smart deltas, then the type and rotation byte.
	 */
	public static byte[] objects(int[][] placements) {
		int[][] sorted = placements.clone();
		Arrays.sort(sorted, (a, b) -> a[0] != b[0] ? a[0] - b[0] : pos(a) - pos(b));
		PacketBuffer out = new PacketBuffer(new byte[placements.length * 12 + 1]);
		int id = -1;
		for (int i = 0; i < sorted.length; ) {
			for (int delta = sorted[i][0] - id; delta >= 32767; delta -= 32767) {
				out.writeSmart(32767);
				id += 32767;
			}
			out.writeSmart(sorted[i][0] - id);
			id = sorted[i][0];
			int pos = 0;
			for (; i < sorted.length && sorted[i][0] == id; i++) {
				out.writeSmart(pos(sorted[i]) - pos + 1);
				pos = pos(sorted[i]);
				out.writeByte(sorted[i][4] << 2 | sorted[i][5]);
			}
			out.writeByte(0);
		}
		out.writeByte(0);
		return Arrays.copyOf(out.data, out.offset);
	}

	private static int pos(int[] placement) {
		return placement[1] << 12 | placement[2] << 6 | placement[3];
	}

	/** A config table: a u16 count, then each record's bytes (opcodes ending with 0). */
	public static byte[] table(int[]... records) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(records.length >> 8);
		out.write(records.length);
		for (int[] record : records) {
			for (int b : record) {
				out.write(b);
			}
		}
		return out.toByteArray();
	}

	public static byte[] zip(Map<String, byte[]> entries) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream out = new ZipOutputStream(bytes)) {
			for (Map.Entry<String, byte[]> e : entries.entrySet()) {
				out.putNextEntry(new ZipEntry(e.getKey()));
				out.write(e.getValue());
			}
		}
		return bytes.toByteArray();
	}
}
