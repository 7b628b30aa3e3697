package com.solvonex.client;

/**
 * A body kit (ids 0..255; an appearance part of 256 + id): its body models and head models.
 * Loaded from "kit.dat" of the config archive: a u16 count, then per kit opcodes until 0, in the
 * style of tm: 1 the body models, 2 the head models, each a u8 count and as many u16 model ids.
 */
public final class ql {
	/** The table by id. */
	public static ql[] byte_ = new ql[256];
	/** Part models; an entry is null while it is not loaded. */
	public pj[] bodyModels = new pj[0];
	public pj[] headModels = new pj[0];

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
	static pj[] models(PacketBuffer buf) {
		pj[] models = new pj[buf.readUnsignedByte()];
		for (int i = 0; i < models.length; i++) {
			models[i] = pj.placeholder(buf.readUnsignedShort());
		}
		return models;
	}

	public static void load(Archive archive) {
		PacketBuffer buf = new PacketBuffer(archive.getEntry("kit.dat"));
		int count = buf.readUnsignedShort();
		for (int i = 0; i < count; i++) {
			byte_[i] = new ql();
			byte_[i].decode(buf);
		}
	}

	public boolean float__2() {
		return loaded(bodyModels);
	}

	public pj void_() {
		return bodyModels.length == 0 ? null : new pj(bodyModels);
	}

	public boolean void__4() {
		return loaded(headModels);
	}

	public pj float_() {
		return headModels.length == 0 ? null : new pj(headModels);
	}

	static boolean loaded(pj[] models) {
		for (pj model : models) {
			if (model == null) {
				return false;
			}
		}
		return true;
	}
}
