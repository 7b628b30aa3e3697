package com.solvonex.client;

/**
 * An NPC definition; an appearance can turn its wearer into one. Loaded from "npc.dat" of the
 * config archive: a u16 count, then per NPC opcodes until 0, in the style of tm: 1 u16 model id;
 * 2 u16 head model id.
 */
public final class od {
	/** The table by id. */
	public static od[] table = new od[0];
	public pj model;
	public pj headModel;

	private void decode(PacketBuffer buf) {
		while (true) {
			int code = buf.readUnsignedByte();
			if (code == 0) {
				break;
			} else if (code == 1) {
				model = pj.placeholder(buf.readUnsignedShort());
			} else if (code == 2) {
				headModel = pj.placeholder(buf.readUnsignedShort());
			} else {
				System.out.println("Error unrecognised npc config code: " + code);
			}
		}
	}

	public static void load(Archive archive) {
		PacketBuffer buf = new PacketBuffer(archive.getEntry("npc.dat"));
		table = new od[buf.readUnsignedShort()];
		for (int i = 0; i < table.length; i++) {
			table[i] = new od();
			table[i].decode(buf);
		}
	}

	public static od void__4(int id) {
		return table[id];
	}

	/**
	 * The model posed at frame (-1 for none). The first and third arguments are not used.
	 */
	public pj void_(int unused, int frame, byte[] unusedData) {
		if (model == null) {
			return null;
		}
		pj posed = new pj(true, ObjectDefinition.isNull(frame), false, model);
		if (frame != -1) {
			posed.this_();
			posed.null__2(frame);
			posed.const_();
			posed.for_ = null;
			posed.l = null;
		}
		return posed;
	}

	public pj void__2() {
		return headModel;
	}
}
