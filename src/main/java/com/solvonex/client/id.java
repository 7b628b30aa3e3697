package com.solvonex.client;

/**
 * An item definition as worn (an appearance part of 512 + id): body and head models per gender
 * (0 male, 1 female), and the ambient light it gives its wearer. Loaded from "item.dat" of the
 * config archive: a u16 count, then per item opcodes until 0, in the style of tm: 1 the name
 * (ending with 10); 2 u16 model id; 3 u16 model zoom; 4 u8 ambient light; 5 and 6 the body and
 * the head models of a gender: u8 gender, then a u8 count and as many u16 model ids.
 */
public final class id {
	/** The table by id, and how many there are. */
	public static id[] table = new id[0];
	public static int do__2;
	/** Ambient light for the wearer's model; 0 = none. */
	public int finally_;
	/** Per gender; an entry is null while it is not loaded. */
	public pj[][] bodyModels = {new pj[0], new pj[0]};
	public pj[][] headModels = {new pj[0], new pj[0]};

	private void decode(PacketBuffer buf) {
		while (true) {
			int code = buf.readUnsignedByte();
			if (code == 0) {
				break;
			} else if (code == 1) {
				name = buf.readLine();
			} else if (code == 2) {
				assert_ = buf.readUnsignedShort();
			} else if (code == 3) {
				package_ = buf.readUnsignedShort();
			} else if (code == 4) {
				finally_ = buf.readUnsignedByte();
			} else if (code == 5) {
				bodyModels[buf.readUnsignedByte()] = ql.models(buf);
			} else if (code == 6) {
				headModels[buf.readUnsignedByte()] = ql.models(buf);
			} else {
				System.out.println("Error unrecognised item config code: " + code);
			}
		}
	}

	public static void load(ki archive) {
		PacketBuffer buf = new PacketBuffer(archive.void_("item.dat"));
		do__2 = buf.readUnsignedShort();
		table = new id[do__2];
		for (int i = 0; i < do__2; i++) {
			table[i] = new id();
			table[i].decode(buf);
		}
	}

	public static id void__11(int id) {
		return table[id];
	}

	public boolean float__3(int gender) {
		return ql.loaded(bodyModels[gender]);
	}

	public pj void__10(int gender) {
		return bodyModels[gender].length == 0 ? null : new pj(bodyModels[gender]);
	}

	public boolean void__7(int gender) {
		return ql.loaded(headModels[gender]);
	}

	public pj const_(int gender) {
		return headModels[gender].length == 0 ? null : new pj(headModels[gender]);
	}

	// As an inventory item (interface components, yn): its name, model id and model zoom.
	public String name;
	public int assert_;
	public int package_;

	public String void__4() {
		return name;
	}

	/** The model shown for a stack of amount; every amount shows the item's own model. */
	public pj case__2(int amount) {
		return pj.void__10(assert_);
	}
}
