package com.solvonex.client;

/**
 * A body kit (ids 0..255; an appearance part of 256 + id): its body models and head models.
 */
public final class ql {
	/** The table by id. */
	public static ql[] byte_ = new ql[256];
	/** Part models; an entry is null while it is not loaded. */
	public pj[] bodyModels = new pj[0];
	public pj[] headModels = new pj[0];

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
