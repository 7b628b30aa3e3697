package com.solvonex.client;

/**
 * A spot animation (graphic): a model played through a sequence, scaled, turned and lit. Loaded
 * from "spotanim.dat" of the config archive: a u16 count, then per spot animation opcodes until
 * 0, in the style of SceneryDefinition: 1 u16 model id; 2 u16 sequence id; 3 and 4 u16 scale across and up; 5
 * u16 turn; 6 and 7 u8 added ambient and contrast.
 */
public final class SpotAnimation {
	/** The table by id. */
	public static SpotAnimation[] table = new SpotAnimation[0];
	/** The base model; null while it is not loaded. */
	public Model model;
	/** The sequence it plays; may be null. */
	public AnimationSequence sequence;
	/** Scale across and up, 128 = unscaled. */
	public int scaleXY = 128;
	public int scaleZ = 128;
	/** Turn in degrees: 0, 90, 180 or 270. */
	public int rotation;
	/** Added to the ambient and contrast of the lighting. */
	public int ambient;
	public int contrast;

	private void decode(PacketBuffer buf) {
		while (true) {
			int code = buf.readUnsignedByte();
			if (code == 0) {
				break;
			} else if (code == 1) {
				model = Model.placeholder(buf.readUnsignedShort());
			} else if (code == 2) {
				sequence = AnimationSequence.table[buf.readUnsignedShort()];
			} else if (code == 3) {
				scaleXY = buf.readUnsignedShort();
			} else if (code == 4) {
				scaleZ = buf.readUnsignedShort();
			} else if (code == 5) {
				rotation = buf.readUnsignedShort();
			} else if (code == 6) {
				ambient = buf.readUnsignedByte();
			} else if (code == 7) {
				contrast = buf.readUnsignedByte();
			} else {
				System.out.println("Error unrecognised spotanim config code: " + code);
			}
		}
	}

	public static void load(Archive archive) {
		PacketBuffer buf = new PacketBuffer(archive.getEntry("spotanim.dat"));
		table = new SpotAnimation[buf.readUnsignedShort()];
		for (int i = 0; i < table.length; i++) {
			table[i] = new SpotAnimation();
			table[i].decode(buf);
		}
	}

	public Model getModel() {
		return model;
	}
}
