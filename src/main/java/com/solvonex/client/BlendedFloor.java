package com.solvonex.client;

/**
 * Blended floor definitions (MapRegionBuilder's "blendedFloorId"), loaded from "flu.dat" of the config archive: a
 * u16 count, then per floor opcodes until 0: 1 u24 RGB colour. definitions holds floor id n at index
 * n - 1. MapRegionBuilder sums neighbouring floors' fields and divides by the summed hueWeight, so hueWeight is never 0.
 */
public final class BlendedFloor {

	public static BlendedFloor[] definitions = new BlendedFloor[0];

	/** Saturation and lightness, 0..255. */
	public int saturation;
	public int lightness;
	/** Weight of the hue: the colour's chroma (at least 1), so grey floors hardly tint. */
	public int hueWeight = 1;
	/** Hue (0..1) times hueWeight; MapRegionBuilder divides the sum by the summed weights and scales by 256. */
	public int weightedHue;

	private BlendedFloor() {
	}

	private void decode(PacketBuffer buf) {
		while (true) {
			int code = buf.readUnsignedByte();
			if (code == 0) {
				break;
			} else if (code == 1) {
				double[] hsl = toHsl(buf.readUnsignedMedium());
				saturation = Math.min((int) (hsl[1] * 256.0D), 255);
				lightness = Math.min((int) (hsl[2] * 256.0D), 255);
				double chroma = hsl[2] < 0.5D ? hsl[1] * hsl[2] : hsl[1] * (1.0D - hsl[2]);
				hueWeight = Math.max(1, (int) (chroma * 512.0D));
				weightedHue = (int) (hsl[0] * hueWeight);
			} else {
				System.out.println("Error unrecognised flu config code: " + code);
			}
		}
	}

	/**
	 * Hue, saturation and lightness (each 0..1) of an RGB colour.
	 */
	static double[] toHsl(int rgb) {
		double r = (rgb >> 16 & 0xff) / 256.0D;
		double g = (rgb >> 8 & 0xff) / 256.0D;
		double b = (rgb & 0xff) / 256.0D;
		double min = Math.min(r, Math.min(g, b));
		double max = Math.max(r, Math.max(g, b));
		double hue = 0.0D;
		double sat = 0.0D;
		double light = (min + max) / 2.0D;
		if (max != min) {
			sat = light < 0.5D ? (max - min) / (max + min) : (max - min) / (2.0D - max - min);
			if (r == max) {
				hue = (g - b) / (max - min);
			} else if (g == max) {
				hue = 2.0D + (b - r) / (max - min);
			} else {
				hue = 4.0D + (r - g) / (max - min);
			}
			hue /= 6.0D;
			if (hue < 0.0D) {
				hue += 1.0D;
			}
		}
		return new double[] { hue, sat, light };
	}

	public static void load(Archive archive) {
		PacketBuffer buf = new PacketBuffer(archive.getEntry("flu.dat"));
		definitions = new BlendedFloor[buf.readUnsignedShort()];
		for (int i = 0; i < definitions.length; i++) {
			definitions[i] = new BlendedFloor();
			definitions[i].decode(buf);
		}
	}
}
