package com.solvonex.client;

/**
 * A body kit (ids 0..255; an appearance part of 256 + id): its body models and head models.
 * Loaded from "kit.dat" of the config archive: a u16 count, then per kit opcodes until 0, in the
 * style of SceneryDefinition: 1 the body models, 2 the head models, each a u8 count and as many u16 model ids.
 */
public final class BodyKit {
	/** The table by id. */
	public static BodyKit[] table = new BodyKit[256];
	/** Part models; an entry is null while it is not loaded. */
	public Model[] bodyModels = new Model[0];
	public Model[] headModels = new Model[0];

	private void decode(PacketBuffer buf) {
		while (true) {
			int code = buf.readUnsignedByte();
			if (code == 0) {
				break;
			} else if (code == 1) {
				bodyModels = models(buf);
			} else if (code == 2) {
				headModels = models(buf);
			} else {
				System.out.println("Error unrecognised kit config code: " + code);
			}
		}
	}

	/** A u8 count and as many u16 model ids, as their models. */
	static Model[] models(PacketBuffer buf) {
		Model[] models = new Model[buf.readUnsignedByte()];
		for (int i = 0; i < models.length; i++) {
			models[i] = Model.placeholder(buf.readUnsignedShort());
		}
		return models;
	}

	public static void load(Archive archive) {
		PacketBuffer buf = new PacketBuffer(archive.getEntry("kit.dat"));
		int count = buf.readUnsignedShort();
		for (int i = 0; i < count; i++) {
			table[i] = new BodyKit();
			table[i].decode(buf);
		}
	}

	public boolean isBodyLoaded() {
		return loaded(bodyModels);
	}

	public Model getBodyModel() {
		return bodyModels.length == 0 ? null : new Model(bodyModels);
	}

	public boolean isHeadLoaded() {
		return loaded(headModels);
	}

	public Model getHeadModel() {
		return headModels.length == 0 ? null : new Model(headModels);
	}

	static boolean loaded(Model[] models) {
		for (Model model : models) {
			if (model == null) {
				return false;
			}
		}
		return true;
	}
}
