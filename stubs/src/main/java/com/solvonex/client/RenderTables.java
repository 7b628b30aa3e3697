package com.solvonex.client;

/**
 * Stand-in for the 3D renderer's shared tables (outside code that can't be had). The cosine table
 * and the HSL-to-RGB table are the arithmetic MapRegionBuilder depends on and are computed for real; textures
 * are not loaded, so a texture's average colour is a plain grey chosen by its id.
 */
public final class RenderTables {

	/** Cosine in 16.16 fixed point, 2048 steps to a full turn. */
	public static final int[] COSINE = new int[2048];
	/** RGB of every 16-bit HSL colour: hue in bits 10-15, saturation 7-9, lightness 0-6. */
	public static final int[] HSL_TO_RGB = new int[65536];

	static {
		for (int i = 0; i < 2048; i++) {
			COSINE[i] = (int) (65536.0D * Math.cos(i * Math.PI / 1024.0D));
		}
		for (int hsl = 0; hsl < 65536; hsl++) {
			double hue = (hsl >> 10 & 0x3f) / 64.0D + 0.0078125D;
			double sat = (hsl >> 7 & 0x7) / 8.0D + 0.0625D;
			double light = (hsl & 0x7f) / 128.0D;
			double q = light < 0.5D ? light * (1.0D + sat) : light + sat - light * sat;
			double p = 2.0D * light - q;
			int r = (int) (channel(p, q, hue + 1.0D / 3.0D) * 256.0D);
			int g = (int) (channel(p, q, hue) * 256.0D);
			int b = (int) (channel(p, q, hue - 1.0D / 3.0D) * 256.0D);
			HSL_TO_RGB[hsl] = Math.min(r, 255) << 16 | Math.min(g, 255) << 8 | Math.min(b, 255);
		}
	}

	private static double channel(double p, double q, double t) {
		if (t < 0.0D) {
			t += 1.0D;
		} else if (t > 1.0D) {
			t -= 1.0D;
		}
		if (6.0D * t < 1.0D) {
			return p + (q - p) * 6.0D * t;
		}
		if (2.0D * t < 1.0D) {
			return q;
		}
		if (3.0D * t < 2.0D) {
			return p + (q - p) * (2.0D / 3.0D - t) * 6.0D;
		}
		return p;
	}

	/**
	 * The average RGB colour of texture 0..50 (a grey by id here, as no textures are loaded).
	 */
	public static int textureAverageRgb(int texture) {
		int v = 64 + texture * 3;
		return v << 16 | v << 8 | v;
	}
}
