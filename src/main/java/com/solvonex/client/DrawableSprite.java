package com.solvonex.client;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * A drawable sprite: ARGB pixels that draw into the raster (PixelRaster), with the hover, checkbox and
 * hit-test calls of the login screen.
 */
public class DrawableSprite extends CacheNode
{
	/** Width and height. */
	public int width;
	public int height;

	/** ARGB pixels, row by row; alpha 0 is transparent. */
	public int[] pixels;

	/** Drawing offset of the pixels from the position asked for (the record's origin). */
	public int offsetX;
	public int offsetY;

	/** A sprite from encoded image bytes (PNG or anything ImageIO reads). */
	public DrawableSprite(byte[] encodedImage) throws IOException
	{
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(encodedImage));
		width = image.getWidth();
		height = image.getHeight();
		pixels = image.getRGB(0, 0, width, height, null, 0, width);
	}

	/** Sprite index of the group name in an archive: the entry "<name> <index>.png". */
	public DrawableSprite(Archive archive, String name, int index) throws IOException
	{
		this(archive.getEntry(name + " " + index + ".png"));
	}

	/** A sprite from an archive record. */
	public DrawableSprite(Sprite record)
	{
		width = record.getWidth();
		height = record.getHeight();
		offsetX = record.getOriginX();
		offsetY = record.getOriginY();
		pixels = record.getPixels();
	}

	/** Draws the sprite at (x, y). */
	public void draw(int x, int y)
	{
		PixelRaster.drawPixels(pixels, width, height, x + offsetX, y + offsetY);
	}

	/** Draws base at (x, y), or this sprite (its hover image) while the mouse is over base. */
	public void drawWithHover(int x, int y, DrawableSprite base)
	{
		if (base.isMouseOver(x, y))
			draw(x, y);
		else
			base.draw(x, y);
	}

	/** A checkbox: draws ticked at (x, y) when on, else this sprite. */
	public void drawCheckbox(int x, int y, DrawableSprite ticked, boolean on)
	{
		if (on)
			ticked.draw(x, y);
		else
			draw(x, y);
	}

	/**
	 * The login screen's profile panel, with this sprite as its body at (x, y): the end pieces
	 * left and right of it, the snow button at (x, y), the three profile slots at x + 23, 99, 175
	 * (y + 32), and the three tabs at x + 70, 146, 222 (y + 22), where tabHover replaces tab under
	 * the mouse.
	 */
	public void drawProfilePanel(int x, int y, DrawableSprite snow, DrawableSprite left, DrawableSprite profile, DrawableSprite right, DrawableSprite tab, DrawableSprite tabHover)
	{
		left.draw(x - left.width, y);
		draw(x, y);
		right.draw(x + width, y);
		snow.draw(x, y);
		for (int slot = 0; slot < 3; slot++) {
			profile.draw(x + 23 + slot * 76, y + 32);
			tabHover.drawWithHover(x + 70 + slot * 76, y + 22, tab);
		}
	}

	/** True while the mouse lies inside this sprite placed at (x, y). */
	public boolean isMouseOver(int x, int y)
	{
		Client client = Client.instance;
		return client != null && client.mouseX >= x && client.mouseX < x + width && client.mouseY >= y && client.mouseY < y + height;
	}

	/** The sprite as an AWT image, e.g. for a Swing icon. */
	public Image toImage()
	{
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(0, 0, width, height, pixels, 0, width);
		return image;
	}
}
