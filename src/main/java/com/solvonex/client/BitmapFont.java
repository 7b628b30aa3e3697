package com.solvonex.client;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * A bitmap font: each character's glyph is kept as a mask of set pixels and drawn into the
 * raster (PixelRaster) in one colour. The glyphs are taken once from a system font.
 */
public class BitmapFont
{
	/** Per character (0-255): glyph mask, and its width, which is also how far the pen moves. */
	private final byte[][] masks = new byte[256][];
	private final int[] advances = new int[256];
	private final int ascent;
	private final int maskHeight;

	public BitmapFont(Font font)
	{
		BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_BYTE_GRAY);
		FontMetrics metrics = probe.createGraphics().getFontMetrics(font);
		ascent = metrics.getAscent();
		maskHeight = metrics.getHeight();
		for (int c = 32; c < 256; c++) {
			int w = metrics.charWidth((char) c);
			advances[c] = w;
			if (w == 0)
				continue;
			BufferedImage glyph = new BufferedImage(w, maskHeight, BufferedImage.TYPE_BYTE_GRAY);
			Graphics2D g = glyph.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
			g.setFont(font);
			g.drawString(String.valueOf((char) c), 0, ascent);
			g.dispose();
			byte[] mask = new byte[w * maskHeight];
			for (int y = 0; y < maskHeight; y++)
				for (int x = 0; x < w; x++)
					mask[y * w + x] = (byte) ((glyph.getRGB(x, y) & 0xff) > 127 ? 1 : 0);
			masks[c] = mask;
		}
	}

	/** Width of text in pixels. */
	public int getTextWidth(String text)
	{
		int w = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c < 256)
				w += advances[c];
		}
		return w;
	}

	/** Draws text left-aligned from x on baseline y, with a black shadow one pixel down-right. */
	public void drawText(boolean shadow, int x, int rgb, String text, int y)
	{
		drawTextWithShadow(text, x, y, rgb, shadow ? 0 : -1);
	}

	/** Draws text centred on x, on baseline y. */
	public void drawCentredText(int rgb, int x, String text, int y, boolean shadow)
	{
		drawText(shadow, x - getTextWidth(text) / 2, rgb, text, y);
	}

	/** Draws text left-aligned from x on baseline y; shadowRgb -1 draws no shadow. */
	public void drawTextWithShadow(String text, int x, int y, int rgb, int shadowRgb)
	{
		if (shadowRgb != -1)
			draw(text, x + 1, y + 1, shadowRgb);
		draw(text, x, y, rgb);
	}

	private void draw(String text, int x, int y, int rgb)
	{
		int top = y - ascent;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c >= 256)
				continue;
			byte[] mask = masks[c];
			if (mask != null) {
				int w = advances[c];
				for (int my = 0; my < maskHeight; my++) {
					int dy = top + my;
					if (dy < 0 || dy >= PixelRaster.height)
						continue;
					for (int mx = 0; mx < w; mx++) {
						int dx = x + mx;
						if (mask[my * w + mx] != 0 && dx >= 0 && dx < PixelRaster.width)
							PixelRaster.pixels[dy * PixelRaster.width + dx] = rgb;
					}
				}
			}
			x += advances[c];
		}
	}
}
