package com.solvonex.client;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

/**
 * An off-screen buffer: the raster (PixelRaster) draws into its pixels, and the whole buffer is then
 * drawn onto the screen in one call.
 */
public class ScreenBuffer
{
	/** Where the buffer goes on the screen: x and y offset. */
	public int screenX;
	public int screenY;

	public final BufferedImage image;
	public final int[] pixels;

	/** Makes a width by height buffer and makes it the raster's target. */
	public ScreenBuffer(int width, int height)
	{
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		pixels = ((DataBufferInt) image.getRaster().getDataBuffer()).getData();
		PixelRaster.setTarget(pixels, width, height);
	}

	/** Draws the buffer onto g at (x + screenX, y + screenY). */
	public void drawTo(Graphics g, int x, int y)
	{
		g.drawImage(image, x + screenX, y + screenY, null);
	}
}
