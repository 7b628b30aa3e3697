package com.solvonex.client;

/**
 * Object (scenery) definitions, loaded from "loc.dat" of the config archive: a u16 count, then per
 * object opcodes until 0, in the style of VarpType:
 * 1 u8 size along the first axis; 2 u8 size along the second axis; 3 walkable; 4 lets
 * projectiles pass; 5 interactive; 6 kept as a ground decoration under MapRegionBuilder's filter; 7 u16
 * animation id; 8 casts no shadow; 9 the wall occludes; 10 u8 wall-decoration displacement;
 * 11 contoured to the ground; 12 variants: u16 varbit, u16 varp, u8 count, count x u16 object
 * ids (65535 = none).
 */
public final class SceneryDefinition {

	private static SceneryDefinition[] definitions = new SceneryDefinition[0];

	/** Footprint size along the first and the second axis at rotation 0. */
	public int sizeX = 1;
	public int sizeY = 1;
	/** Solid: placing it adds collision. */
	public boolean solid = true;
	/** Also blocks projectiles. */
	public boolean blocksProjectiles = true;
	/** Interactive; a non-interactive object's key has bit 31 set. */
	public boolean interactive;
	/** Keeps a ground decoration under MapRegionBuilder's visibility filter. */
	public boolean keepDecoration;
	/** Animation (AnimationSequence) id, -1 for none. */
	public int animationId = -1;
	/** Casts a shadow. */
	public boolean castsShadow = true;
	/** A wall of it takes part in occluders. */
	public boolean occludes;
	/** Displacement of wall decorations on its wall; 16 is the default. */
	public int decorationDisplacement = 16;
	/** Wall decorations turn their corner heights with their rotation. */
	public boolean contoured;
	/** Variants: the object ids picked by the value of varbit varbitId or else varp varpId. */
	public int[] variantIds;
	public int varbitId = -1;
	public int varpId = -1;

	private SceneryDefinition() {
	}

	private void decode(PacketBuffer buf) {
		while (true) {
			int code = buf.readUnsignedByte();
			if (code == 0) {
				break;
			} else if (code == 1) {
				sizeX = buf.readUnsignedByte();
			} else if (code == 2) {
				sizeY = buf.readUnsignedByte();
			} else if (code == 3) {
				solid = false;
			} else if (code == 4) {
				blocksProjectiles = false;
			} else if (code == 5) {
				interactive = true;
			} else if (code == 6) {
				keepDecoration = true;
			} else if (code == 7) {
				animationId = buf.readUnsignedShort();
			} else if (code == 8) {
				castsShadow = false;
			} else if (code == 9) {
				occludes = true;
			} else if (code == 10) {
				decorationDisplacement = buf.readUnsignedByte();
			} else if (code == 11) {
				contoured = true;
			} else if (code == 12) {
				varbitId = noneIfMax(buf.readUnsignedShort());
				varpId = noneIfMax(buf.readUnsignedShort());
				variantIds = new int[buf.readUnsignedByte()];
				for (int i = 0; i < variantIds.length; i++) {
					variantIds[i] = noneIfMax(buf.readUnsignedShort());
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
		definitions = new SceneryDefinition[buf.readUnsignedShort()];
		for (int i = 0; i < definitions.length; i++) {
			definitions[i] = new SceneryDefinition();
			definitions[i].decode(buf);
		}
	}

	/**
	 * The definition of an object; an id the table lacks gets the defaults, since MapRegionBuilder places every
	 * id it reads.
	 */
	public static SceneryDefinition forId(int id) {
		if (id >= 0 && id < definitions.length) {
			return definitions[id];
		}
		return new SceneryDefinition();
	}

	/**
	 * Whether the models of all its placement types are at hand. Models are built by Model without
	 * model files, so they always are.
	 */
	public boolean modelsReady() {
		return true;
	}

	/**
	 * Whether the model of one placement type is at hand; see modelsReady.
	 */
	public boolean modelReady(int type) {
		return true;
	}

	/**
	 * Requests the object's models from the fetcher; there are no model files to request.
	 */
	public void requestModels(OnDemandFetcher fetcher) {
	}

	/**
	 * The model of a placement type and rotation on ground with corner heights h0..h3, posed at
	 * animation frame (-1 for none). Without model files it is an empty model.
	 */
	public Model getModel(int type, int rotation, int h0, int h1, int h2, int h3, int frame) {
		Model model = new Model();
		if (frame != -1) {
			model.applyFrame(frame);
		}
		return model;
	}
}
