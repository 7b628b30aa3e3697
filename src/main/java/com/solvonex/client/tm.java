package com.solvonex.client;

/**
 * Object (scenery) definitions, loaded from "loc.dat" of the config archive: a u16 count, then per
 * object opcodes until 0, in the style of vf:
 * 1 u8 size along the first axis; 2 u8 size along the second axis; 3 walkable; 4 lets
 * projectiles pass; 5 interactive; 6 kept as a ground decoration under th's filter; 7 u16
 * animation id; 8 casts no shadow; 9 the wall occludes; 10 u8 wall-decoration displacement;
 * 11 contoured to the ground; 12 variants: u16 varbit, u16 varp, u8 count, count x u16 object
 * ids (65535 = none).
 */
public final class tm {

	private static tm[] definitions = new tm[0];

	/** Footprint size along the first and the second axis at rotation 0. */
	public int strictfp_ = 1;
	public int throw_ = 1;
	/** Solid: placing it adds collision. */
	public boolean abstract_ = true;
	/** Also blocks projectiles. */
	public boolean switch_ = true;
	/** Interactive; a non-interactive object's key has bit 31 set. */
	public boolean case_;
	/** Keeps a ground decoration under th's visibility filter. */
	public boolean interface_;
	/** Animation (yg) id, -1 for none. */
	public int catch_ = -1;
	/** Casts a shadow. */
	public boolean boolean_ = true;
	/** A wall of it takes part in occluders. */
	public boolean while_;
	/** Displacement of wall decorations on its wall; 16 is the default. */
	public int double_ = 16;
	/** Wall decorations turn their corner heights with their rotation. */
	public boolean implements_;
	/** Variants: the object ids picked by the value of varbit volatile_ or else varp const_. */
	public int[] package_;
	public int volatile_ = -1;
	public int const_ = -1;

	private tm() {
	}

	private void decode(PacketBuffer buf) {
		while (true) {
			int code = buf.readUnsignedByte();
			if (code == 0) {
				break;
			} else if (code == 1) {
				strictfp_ = buf.readUnsignedByte();
			} else if (code == 2) {
				throw_ = buf.readUnsignedByte();
			} else if (code == 3) {
				abstract_ = false;
			} else if (code == 4) {
				switch_ = false;
			} else if (code == 5) {
				case_ = true;
			} else if (code == 6) {
				interface_ = true;
			} else if (code == 7) {
				catch_ = buf.readUnsignedShort();
			} else if (code == 8) {
				boolean_ = false;
			} else if (code == 9) {
				while_ = true;
			} else if (code == 10) {
				double_ = buf.readUnsignedByte();
			} else if (code == 11) {
				implements_ = true;
			} else if (code == 12) {
				volatile_ = noneIfMax(buf.readUnsignedShort());
				const_ = noneIfMax(buf.readUnsignedShort());
				package_ = new int[buf.readUnsignedByte()];
				for (int i = 0; i < package_.length; i++) {
					package_[i] = noneIfMax(buf.readUnsignedShort());
				}
			} else {
				System.out.println("Error unrecognised loc config code: " + code);
			}
		}
	}

	static int noneIfMax(int value) {
		return value == 65535 ? -1 : value;
	}

	public static void load(Archive archive) {
		PacketBuffer buf = new PacketBuffer(archive.getEntry("loc.dat"));
		definitions = new tm[buf.readUnsignedShort()];
		for (int i = 0; i < definitions.length; i++) {
			definitions[i] = new tm();
			definitions[i].decode(buf);
		}
	}

	/**
	 * The definition of an object; an id the table lacks gets the defaults, since th places every
	 * id it reads.
	 */
	public static tm void__7(int id) {
		if (id >= 0 && id < definitions.length) {
			return definitions[id];
		}
		return new tm();
	}

	/**
	 * Whether the models of all its placement types are at hand. Models are built by pj without
	 * model files, so they always are.
	 */
	public boolean void__11() {
		return true;
	}

	/**
	 * Whether the model of one placement type is at hand; see void__11.
	 */
	public boolean void__3(int type) {
		return true;
	}

	/**
	 * Requests the object's models from the fetcher; there are no model files to request.
	 */
	public void void__2(OnDemandFetcher fetcher) {
	}

	/**
	 * The model of a placement type and rotation on ground with corner heights h0..h3, posed at
	 * animation frame (-1 for none). Without model files it is an empty model.
	 */
	public pj void_(int type, int rotation, int h0, int h1, int h2, int h3, int frame) {
		pj model = new pj();
		if (frame != -1) {
			model.null__2(frame);
		}
		return model;
	}
}
