package com.solvonex.client;

/**
 * Varbits, loaded from "varbit.dat" of the config archive: a u16 count, then per varbit opcodes
 * until 0: 1 u16 varp id, u8 lowest bit, u8 highest bit. A varbit's value is bits lowBit..highBit of
 * the varp numbered varp.
 */
public final class Varbit {

	public static Varbit[] varbits = new Varbit[0];

	public int varp;
	public int lowBit;
	public int highBit;

	private Varbit() {
	}

	private void decode(PacketBuffer buf) {
		while (true) {
			int code = buf.readUnsignedByte();
			if (code == 0) {
				break;
			} else if (code == 1) {
				varp = buf.readUnsignedShort();
				lowBit = buf.readUnsignedByte();
				highBit = buf.readUnsignedByte();
			} else {
				System.out.println("Error unrecognised varbit config code: " + code);
			}
		}
	}

	public static void load(Archive archive) {
		PacketBuffer buf = new PacketBuffer(archive.getEntry("varbit.dat"));
		varbits = new Varbit[buf.readUnsignedShort()];
		for (int i = 0; i < varbits.length; i++) {
			varbits[i] = new Varbit();
			varbits[i].decode(buf);
		}
	}
}
