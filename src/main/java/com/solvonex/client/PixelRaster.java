package com.solvonex.client;

/**
 * The raster that 2D drawing goes into: one int[] of RGB pixels, row by row.
 */
public class PixelRaster
{
	public static int[] pixels;
	public static int width;
	public static int height;

	/** Makes px (w by h, row-major) the raster that sprites and fonts draw into. */
	public static void setTarget(int[] px, int w, int h)
	{
		pixels = px;
		width = w;
		height = h;
	}

	/** Clears the raster to black. */
	public static void clear()
	{
		if (pixels != null)
			java.util.Arrays.fill(pixels, 0, width * height, 0);
	}

	/**
	 * Draws an ARGB pixel block (w by h) at (x, y), clipped to the raster. Alpha 0 is left out,
	 * 255 replaces the pixel, anything between is blended.
	 */
	public static void drawPixels(int[] src, int w, int h, int x, int y)
	{
		for (int row = 0; row < h; row++) {
			int dy = y + row;
			if (dy < 0 || dy >= height)
				continue;
			for (int col = 0; col < w; col++) {
				int dx = x + col;
				if (dx < 0 || dx >= width)
					continue;
				int argb = src[row * w + col];
				int alpha = argb >>> 24;
				if (alpha == 0)
					continue;
				int i = dy * width + dx;
				if (alpha == 255) {
					pixels[i] = argb & 0xffffff;
				} else {
					int old = pixels[i];
					int rb = ((argb & 0xff00ff) * alpha + (old & 0xff00ff) * (255 - alpha)) >> 8 & 0xff00ff;
					int g = ((argb & 0xff00) * alpha + (old & 0xff00) * (255 - alpha)) >> 8 & 0xff00;
					pixels[i] = rb | g;
				}
			}
		}
	}
}
