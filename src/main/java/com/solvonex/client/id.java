package com.solvonex.client;

/**
 * An item definition as worn (an appearance part of 512 + id): body and head models per gender
 * (0 male, 1 female), and the ambient light it gives its wearer.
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
