package com.solvonex.client;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * A drawable sprite: ARGB pixels that draw into the raster (ln), with the hover, checkbox and
 * hit-test calls of the login screen.
 */
public class ld extends CacheNode
{
	/** Width and height. */
	public int if__2;
	public int class_;

	/** ARGB pixels, row by row; alpha 0 is transparent. */
	public int[] pixels;

	/** Drawing offset of the pixels from the position asked for (the record's origin). */
	public int offsetX;
	public int offsetY;

	/** A sprite from encoded image bytes (PNG or anything ImageIO reads). */
	public ld(byte[] encodedImage) throws IOException
	{
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(encodedImage));
		if__2 = image.getWidth();
		class_ = image.getHeight();
		pixels = image.getRGB(0, 0, if__2, class_, null, 0, if__2);
	}

	/** Sprite index of the group name in an archive: the entry "<name> <index>.png". */
	public ld(Archive archive, String name, int index) throws IOException
	{
		this(archive.getEntry(name + " " + index + ".png"));
	}

	/** A sprite from an archive record. */
	public ld(Sprite record)
	{
		if__2 = record.getWidth();
		class_ = record.getHeight();
		offsetX = record.getOriginX();
		offsetY = record.getOriginY();
		pixels = record.getPixels();
	}

	/** Draws the sprite at (x, y). */
	public void void__22(int x, int y)
	{
		ln.drawPixels(pixels, if__2, class_, x + offsetX, y + offsetY);
	}

	/** Draws base at (x, y), or this sprite (its hover image) while the mouse is over base. */
	public void void__6(int x, int y, ld base)
	{
		if (base.void__15(x, y))
			void__22(x, y);
		else
			base.void__22(x, y);
	}

	/** A checkbox: draws ticked at (x, y) when on, else this sprite. */
	public void void__18(int x, int y, ld ticked, boolean on)
	{
		if (on)
			ticked.void__22(x, y);
		else
			void__22(x, y);
	}

	/**
	 * The login screen's profile panel, with this sprite as its body at (x, y): the end pieces
	 * left and right of it, the snow button at (x, y), the three profile slots at x + 23, 99, 175
	 * (y + 32), and the three tabs at x + 70, 146, 222 (y + 22), where tabHover replaces tab under
	 * the mouse.
	 */
	public void void__9(int x, int y, ld snow, ld left, ld profile, ld right, ld tab, ld tabHover)
	{
		left.void__22(x - left.if__2, y);
		void__22(x, y);
		right.void__22(x + if__2, y);
		snow.void__22(x, y);
		for (int slot = 0; slot < 3; slot++) {
			profile.void__22(x + 23 + slot * 76, y + 32);
			tabHover.void__6(x + 70 + slot * 76, y + 22, tab);
		}
	}

	/** True while the mouse lies inside this sprite placed at (x, y). */
	public boolean void__15(int x, int y)
	{
		Client client = Client.instance;
		return client != null && client.mouseX >= x && client.mouseX < x + if__2 && client.mouseY >= y && client.mouseY < y + class_;
	}

	/** The sprite as an AWT image, e.g. for a Swing icon. */
	public Image void__5()
	{
		BufferedImage image = new BufferedImage(if__2, class_, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(0, 0, if__2, class_, pixels, 0, if__2);
		return image;
	}
}
