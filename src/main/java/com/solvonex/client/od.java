package com.solvonex.client;

/**
 * An NPC definition; an appearance can turn its wearer into one.
 */
public final class od {
	/** The table by id. */
	public static od[] table = new od[0];
	public pj model;
	public pj headModel;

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
