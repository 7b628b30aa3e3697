package com.solvonex.client;

/**
 * Shaped floor definitions (MapRegionBuilder's "shapedFloorId"), loaded from "flo.dat" of the config archive: a
 * u16 count, then per floor opcodes until 0: 1 u24 RGB colour; 2 u8 texture id; 3 no floor
 * occluder above plane 0. definitions holds floor id n at index n - 1.
 */
public final class ShapedFloor {

	public static ShapedFloor[] definitions = new ShapedFloor[0];

	/** RGB colour; 0xFF00FF is invisible. */
	public int rgb;
	/** Texture id 0..50, -1 for none. */
	public int texture = -1;
	/** A flat tile of it above plane 0 may become a floor occluder. */
	public boolean allowsOccluder = true;
	/** Hue, saturation and lightness (0..255 each) of rgb, and the three packed by MapRegionBuilder.packHsl16. */
	public int hue;
	public int saturation;
	public int lightness;
	public int packedHsl = -1;

	private ShapedFloor() {
	}

	private void decode(PacketBuffer buf) {
		while (true) {
			int code = buf.readUnsignedByte();
			if (code == 0) {
				break;
			} else if (code == 1) {
				rgb = buf.readUnsignedMedium();
				double[] hsl = BlendedFloor.toHsl(rgb);
				hue = Math.min((int) (hsl[0] * 256.0D), 255);
				saturation = Math.min((int) (hsl[1] * 256.0D), 255);
				lightness = Math.min((int) (hsl[2] * 256.0D), 255);
				packedHsl = MapRegionBuilder.packHsl16(hue, saturation, lightness);
			} else if (code == 2) {
				texture = buf.readUnsignedByte();
			} else if (code == 3) {
				allowsOccluder = false;
			} else {
				System.out.println("Error unrecognised flo config code: " + code);
			}
		}
	}

	public static void load(Archive archive) {
		PacketBuffer buf = new PacketBuffer(archive.getEntry("flo.dat"));
		definitions = new ShapedFloor[buf.readUnsignedShort()];
		for (int i = 0; i < definitions.length; i++) {
			definitions[i] = new ShapedFloor();
			definitions[i].decode(buf);
		}
	}
}
