package com.solvonex.client;

/**
 * An NPC definition; an appearance can turn its wearer into one. Loaded from "npc.dat" of the
 * config archive: a u16 count, then per NPC opcodes until 0, in the style of SceneryDefinition: 1 u16 model id;
 * 2 u16 head model id.
 */
public final class NpcDefinition {
	/** The table by id. */
	public static NpcDefinition[] table = new NpcDefinition[0];
	public Model model;
	public Model headModel;

	private void decode(PacketBuffer buf) {
		while (true) {
			int code = buf.readUnsignedByte();
			if (code == 0) {
				break;
			} else if (code == 1) {
				model = Model.placeholder(buf.readUnsignedShort());
			} else if (code == 2) {
				headModel = Model.placeholder(buf.readUnsignedShort());
			} else {
				System.out.println("Error unrecognised npc config code: " + code);
			}
		}
	}

	public static void load(Archive archive) {
		PacketBuffer buf = new PacketBuffer(archive.getEntry("npc.dat"));
		table = new NpcDefinition[buf.readUnsignedShort()];
		for (int i = 0; i < table.length; i++) {
			table[i] = new NpcDefinition();
			table[i].decode(buf);
		}
	}

	public static NpcDefinition get(int id) {
		return table[id];
	}

	/**
	 * The model posed at frame (-1 for none). The first and third arguments are not used.
	 */
	public Model getPosedModel(int unused, int frame, byte[] unusedData) {
		if (model == null) {
			return null;
		}
		Model posed = new Model(true, ObjectDefinition.isNull(frame), false, model);
		if (frame != -1) {
			posed.groupLabels();
			posed.applyFrame(frame);
			posed.computeBounds();
			posed.vertexGroups = null;
			posed.faceGroups = null;
		}
		return posed;
	}

	public Model getHeadModel() {
		return headModel;
	}
}
