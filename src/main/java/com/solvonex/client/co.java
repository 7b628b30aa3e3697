package com.solvonex.client;

/**
 * A spot animation (graphic): a model played through a sequence, scaled, turned and lit.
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

	public pj void__4() {
		return model;
	}
}
