/*
 * Checks the sprite archive and its record format. The placeholder archive loads each sprite under
 * its id, and a single record decodes field by field from opcode-tagged data. A DrawableSprite
 * blends its pixels into the shared PixelRaster by alpha while clipping to the raster's bounds.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CoreSpriteTest
{
	final String userHome = System.getProperty("user.home");

	@AfterEach
	void restoreHome()
	{
		System.setProperty("user.home", userHome);
	}

	@Test
	void archiveLoadsEveryRecordUnderItsId() throws Exception
	{
		CoreFixture.sprites();
		DrawableSprite frame = Sprite.getSprite(997);
		assertEquals(420, frame.width);
		assertEquals(360, frame.height);
		// The last pixel of the 420 by 360 frame keeps its full alpha byte along with the frame
		// colour.
		assertEquals(0xff2b2118, frame.pixels[420 * 360 - 1]);
		assertEquals(997, Sprite.spriteData[997].getId());
		assertEquals(32, Sprite.getSprite(5).width);
		assertNull(Sprite.getSprite(-1));
	}

	@Test
	void recordReadsEachOpcodeAndSkipsUnknownOnes() throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Each field is an opcode byte followed by its data: 1 id, 2 name, 3 and 4 origin, 5
		// width, 6 height, and 7 a pixel count followed by ARGB ints. Opcode 0 ends the record.
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(1);
		out.writeShort(998);
		out.writeByte(2);
		out.writeUTF("Name Box");
		out.writeByte(9); // unknown: no data
		out.writeByte(3);
		out.writeShort(-2);
		out.writeByte(4);
		out.writeShort(5);
		out.writeByte(5);
		out.writeShort(2);
		out.writeByte(6);
		out.writeShort(1);
		out.writeByte(7);
		out.writeInt(2);
		out.writeInt(0x80ff0000);
		out.writeInt(0x0000ff00);
		out.writeByte(0);
		Sprite record = Sprite.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals(998, record.getId());
		// The name is stored in lower case.
		assertEquals("name box", record.getName());
		assertEquals(-2, record.getOriginX());
		assertEquals(5, record.getOriginY());
		assertEquals(2, record.getWidth());
		assertEquals(1, record.getHeight());
		assertArrayEquals(new int[] { 0x80ff0000, 0x0000ff00 }, record.getPixels());

		// the name now looks up the drawable under id 998
		CoreFixture.sprites();
		assertSame(Sprite.sprites[998], Sprite.getSprite("name box"));
		assertNull(Sprite.getSprite("no such sprite"));
	}

	@Test
	void drawingBlendsByAlphaAndClipsToTheRaster()
	{
		// PixelRaster is static, so its target is saved here and put back in the finally block.
		int[] raster = new int[4 * 2], target = PixelRaster.pixels;
		int width = PixelRaster.width, height = PixelRaster.height;
		PixelRaster.setTarget(raster, 4, 2);
		try {
			java.util.Arrays.fill(raster, 0x0000ff);
			Sprite record = new Sprite();
			record.setWidth(2);
			record.setHeight(2);
			record.setOriginX(1);
			record.setPixels(new int[] { 0xffff0000, 0x00ffffff, 0x80ffffff, 0xff00ff00 });
			DrawableSprite sprite = new DrawableSprite(record);
			sprite.draw(2, 0); // drawn at x 3 (origin 1): only its left column is on the raster
			assertEquals(0x0000ff, raster[2]);
			assertEquals(0xff0000, raster[3]);
			// Half-transparent white over blue gives 0x7f7ffe, with each channel near the
			// mid-point of white and blue.
			assertEquals(0x7f7ffe, raster[4 + 3]);
			PixelRaster.clear();
			assertArrayEquals(new int[8], raster);
		} finally {
			PixelRaster.setTarget(target, width, height);
		}
	}
}
