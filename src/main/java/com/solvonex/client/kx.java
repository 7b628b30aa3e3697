package com.solvonex.client;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

/**
 * An off-screen buffer: the raster (ln) draws into its pixels, and the whole buffer is then
 * drawn onto the screen in one call.
 */
public class kx
{
	/** Where the buffer goes on the screen: x and y offset. */
	public int new_;
	public int goto_;

	public final BufferedImage image;
	public final int[] pixels;

	/** Makes a width by height buffer and makes it the raster's target. */
	public kx(int width, int height)
	{
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		pixels = ((DataBufferInt) image.getRaster().getDataBuffer()).getData();
		ln.setTarget(pixels, width, height);
	}

	/** Draws the buffer onto g at (x + new_, y + goto_). */
	public void void__3(Graphics g, int x, int y)
	{
		g.drawImage(image, x + new_, y + goto_, null);
	}
}
