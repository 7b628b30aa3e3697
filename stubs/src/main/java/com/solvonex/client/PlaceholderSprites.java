package com.solvonex.client;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GradientPaint;
import java.awt.image.BufferedImage;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the game's art (not available here): writes blank placeholders in the formats the
 * client reads. sprites.dat (gzip; an int count, then per sprite the opcodes Sprite.read knows:
 * 1 id, 2 name, 5 width, 6 height, 7 ARGB pixels, 0 end) holds one flat-coloured rectangle for
 * every id 0..1199, sized plausibly for the ids the code asks for, then one blank sprite for each
 * name the code builds (InterfaceComponent.getNamedSprite); background.png is a plain gradient.
 *
 * Usage: PlaceholderSprites [cacheDir [webDir]]; defaults ~/.solvonex/ and stubs/web.
 */
public class PlaceholderSprites
{
	static final int COUNT = 1200;

	/** The names InterfaceComponent.getNamedSprite builds: "prayerglow 0", and "prayon N" and "prayoff N" for N 0..9. */
	static final String[] NAMES = new String[21];

	static {
		NAMES[0] = "prayerglow 0.png";
		for (int n = 0; n < 10; n++) {
			NAMES[1 + n] = "prayon " + n + ".png";
			NAMES[11 + n] = "prayoff " + n + ".png";
		}
	}

	/** id, width, height, colour of the ids the code names. */
	static final int[][] KNOWN = {
		{ 997, 420, 360, 0xff2b2118 }, // login frame
		{ 998, 208, 28, 0xff4a3c2c }, { 999, 208, 28, 0xff6a5a44 }, // name/password box, hover
		{ 127, 208, 36, 0xff5c3a1e }, { 128, 208, 36, 0xff7c5a2e }, // login button, hover
		{ 129, 208, 36, 0xff3a3a5c }, { 130, 208, 36, 0xff5a5a7c }, // register button, hover
		{ 450, 120, 16, 0xff2b2118 }, { 452, 120, 16, 0xff3b3128 }, // remember button, hover
		{ 521, 16, 16, 0xff808080 }, { 523, 16, 16, 0xff20c020 }, { 519, 16, 16, 0xffc0c0c0 }, // checkbox, ticked, hover
		{ 1001, 252, 66, 0xff3b2e20 }, { 446, 12, 66, 0xff4b3e30 }, { 448, 12, 66, 0xff4b3e30 }, // profile panel and ends
		{ 1000, 18, 18, 0xffe0e0ff }, { 1002, 70, 28, 0xff55442f }, // snow button, profile slot
		{ 300, 20, 10, 0xff902020 }, { 301, 20, 10, 0xffd04040 }, // profile tab, hover
		{ 125, 32, 32, 0xffc08020 }, // window and tray icon
		{ 414, 765, 503, 0xff1e2430 }, // world selector background
	};

	public static void main(String[] args) throws IOException
	{
		String cache = args.length > 0 ? args[0] : ClientPaths.cacheDir();
		File web = new File(args.length > 1 ? args[1] : "stubs/web");
		new File(cache).mkdirs();
		try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(new File(cache, "sprites.dat"))))) {
			out.writeInt(COUNT + NAMES.length);
			for (int id = 0; id < COUNT + NAMES.length; id++) {
				int w = 32, h = 32, argb = 0xff406080;
				for (int[] k : KNOWN)
					if (k[0] == id) {
						w = k[1];
						h = k[2];
						argb = k[3];
					}
				out.writeByte(1);
				out.writeShort(id);
				if (id >= COUNT) {
					out.writeByte(2);
					out.writeUTF(NAMES[id - COUNT]);
				}
				out.writeByte(5);
				out.writeShort(w);
				out.writeByte(6);
				out.writeShort(h);
				out.writeByte(7);
				out.writeInt(w * h);
				for (int i = 0; i < w * h; i++)
					out.writeInt(argb);
				out.writeByte(0);
			}
		}
		BufferedImage background = new BufferedImage(765, 503, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = background.createGraphics();
		g.setPaint(new GradientPaint(0, 0, new Color(20, 30, 60), 0, 503, new Color(60, 40, 20)));
		g.fillRect(0, 0, 765, 503);
		g.dispose();
		new File(web, "excludecf").mkdirs();
		ImageIO.write(background, "png", new File(web, "excludecf/background.png"));
		ImageIO.write(background, "png", new File(web, "OJFfbal.png"));
		System.out.println("Wrote " + (COUNT + NAMES.length) + " placeholder sprites to " + new File(cache, "sprites.dat") + " and background.png to " + web);
	}
}
