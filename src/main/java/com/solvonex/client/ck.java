package com.solvonex.client;

/**
 * Blended floor definitions (th's "overlayId"), loaded from "flu.dat" of the config archive: a
 * u16 count, then per floor opcodes until 0: 1 u24 RGB colour. const_ holds floor id n at index
 * n - 1. th sums neighbouring floors' fields and divides by the summed case_, so case_ is never 0.
 */
public final class ck {

	public static ck[] const_ = new ck[0];

	/** Saturation and lightness, 0..255. */
	public int super_;
	public int byte_;
	/** Weight of the hue: the colour's chroma (at least 1), so grey floors hardly tint. */
	public int case_ = 1;
	/** Hue (0..1) times case_; th divides the sum by the summed weights and scales by 256. */
	public int long_;

	private ck() {
	}

	private void decode(PacketBuffer buf) {
		while (true) {
			int code = buf.readUnsignedByte();
			if (code == 0) {
				break;
			} else if (code == 1) {
				double[] hsl = toHsl(buf.readUnsignedMedium());
				super_ = Math.min((int) (hsl[1] * 256.0D), 255);
				byte_ = Math.min((int) (hsl[2] * 256.0D), 255);
				double chroma = hsl[2] < 0.5D ? hsl[1] * hsl[2] : hsl[1] * (1.0D - hsl[2]);
				case_ = Math.max(1, (int) (chroma * 512.0D));
				long_ = (int) (hsl[0] * case_);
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
		const_ = new ck[buf.readUnsignedShort()];
		for (int i = 0; i < const_.length; i++) {
			const_[i] = new ck();
			const_[i].decode(buf);
		}
	}
}
