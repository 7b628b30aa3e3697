package com.solvonex.client;

/**
 * A spot animation (graphic): a model played through a sequence, scaled, turned and lit. Loaded
 * from "spotanim.dat" of the config archive: a u16 count, then per spot animation opcodes until
 * 0, in the style of tm: 1 u16 model id; 2 u16 sequence id; 3 and 4 u16 scale across and up; 5
 * u16 turn; 6 and 7 u8 added ambient and contrast.
 */
public final class co {
	/** The table by id. */
	public static co[] super_ = new co[0];
	/** The base model; null while it is not loaded. */
	public pj model;
	/** The sequence it plays; may be null. */
	public yg try_;
	/** Scale across and up, 128 = unscaled. */
	public int new_ = 128;
	public int const_ = 128;
	/** Turn in degrees: 0, 90, 180 or 270. */
	public int short_;
	/** Added to the ambient and contrast of the lighting. */
	public int false_;
	public int goto_;

	private void decode(PacketBuffer buf) {
		while (true) {
			int code = buf.readUnsignedByte();
			if (code == 0) {
				break;
			} else if (code == 1) {
				model = pj.placeholder(buf.readUnsignedShort());
			} else if (code == 2) {
				try_ = yg.int_[buf.readUnsignedShort()];
			} else if (code == 3) {
				new_ = buf.readUnsignedShort();
			} else if (code == 4) {
				const_ = buf.readUnsignedShort();
			} else if (code == 5) {
				short_ = buf.readUnsignedShort();
			} else if (code == 6) {
				false_ = buf.readUnsignedByte();
			} else if (code == 7) {
				goto_ = buf.readUnsignedByte();
			} else {
				System.out.println("Error unrecognised spotanim config code: " + code);
			}
		}
	}

	public static void load(Archive archive) {
		PacketBuffer buf = new PacketBuffer(archive.getEntry("spotanim.dat"));
		super_ = new co[buf.readUnsignedShort()];
		for (int i = 0; i < super_.length; i++) {
			super_[i] = new co();
			super_[i].decode(buf);
		}
	}

	public pj void__4() {
		return model;
	}
}
