package com.solvonex.client;

/**
 * Varbits, loaded from "varbit.dat" of the config archive: a u16 count, then per varbit opcodes
 * until 0: 1 u16 varp id, u8 lowest bit, u8 highest bit. A varbit's value is bits new_..goto_ of
 * varp super_.
 */
public final class ke {

	public static ke[] byte_ = new ke[0];

	public int super_;
	public int new_;
	public int goto_;

	private ke() {
	}

	private void decode(PacketBuffer buf) {
		while (true) {
			int code = buf.readUnsignedByte();
			if (code == 0) {
				break;
			} else if (code == 1) {
				super_ = buf.readUnsignedShort();
				new_ = buf.readUnsignedByte();
				goto_ = buf.readUnsignedByte();
			} else {
				System.out.println("Error unrecognised varbit config code: " + code);
			}
		}
	}

	public static void load(Archive archive) {
		PacketBuffer buf = new PacketBuffer(archive.getEntry("varbit.dat"));
		byte_ = new ke[buf.readUnsignedShort()];
		for (int i = 0; i < byte_.length; i++) {
			byte_[i] = new ke();
			byte_[i].decode(buf);
		}
	}
}
