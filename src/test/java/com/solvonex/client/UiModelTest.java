package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UiModelTest
{
	@BeforeAll
	static void start() throws Exception
	{
		UiFixture.start();
	}

	static pj triangle()
	{
		pj model = new pj();
		model.vertexCount = 3;
		model.verticesX = new int[] { 0, 100, 0 };
		model.verticesY = new int[3];
		model.verticesZ = new int[] { 0, 0, 100 };
		model.faceCount = 1;
		model.facesA = new int[] { 0 };
		model.facesB = new int[] { 1 };
		model.facesC = new int[] { 2 };
		model.faceColors = new int[] { 100 };
		return model;
	}

	static pj lookUp(int type, int id)
	{
		yn iface = new yn();
		iface.if__2 = type;
		iface.extends_ = id;
		return iface.void__6(-1, -1, false);
	}

	@Test
	void modelLookUpByMediaType()
	{
		yn.void_(false, null); // clears the cache
		pj raw = triangle(), npc = triangle(), player = triangle(), item = triangle(), stored = triangle();
		pj[] models = pj.table;
		od[] npcs = od.table;
		id[] items = id.table;
		pj.table = new pj[] { null, raw, item };
		od.table = new od[] { new od() };
		od.table[0].headModel = npc;
		id.table = new id[] { new id() };
		id.table[0].assert_ = 2;
		od override = new od();
		override.headModel = player;
		Client.IC.override = override;
		Client.IC.ready = true;
		try {
			assertSame(raw, lookUp(1, 1));
			assertSame(npc, lookUp(2, 0));
			assertSame(player, lookUp(3, 0));
			assertSame(item, lookUp(4, 0));
			assertNull(lookUp(5, 0));
			yn.void_(true, stored); // skip: the cache stays
			assertSame(raw, lookUp(1, 1));
			yn.void_(false, stored);
			assertSame(stored, lookUp(5, 0));
			pj.table = new pj[2];
			assertNull(lookUp(1, 1)); // dropped from the cache
		} finally {
			pj.table = models;
			od.table = npcs;
			id.table = items;
			Client.IC.override = null;
			Client.IC.ready = false;
		}
	}

	@Test
	void aLitModelIsCopiedAndLitAgain()
	{
		yn.void_(false, null);
		pj model = triangle();
		model.void__19(64, 768, -50, -10, -50, true);
		model.faceShades = null;
		pj[] models = pj.table;
		pj.table = new pj[] { model };
		yn iface = new yn();
		iface.continue_ = 1;
		pj lit = iface.void__6(-1, -1, true);
		pj.table = models;
		assertNotSame(model, lit);
		assertNotNull(lit.faceShades);
		assertNull(model.faceShades);
	}

	public static void main(String[] args)
	{
		yn.catch_ = new yn[4];
		yn.float__16(1, 7);
		yn.void__50(3);
		yn.void__5();
	}

	@Test
	void unusedIdsAreWrittenToTheWorkingFolder(@TempDir Path temp) throws Exception
	{
		File dir = temp.toFile();
		Process java = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), UiModelTest.class.getName()).directory(dir).inheritIO().start();
		assertEquals(0, java.waitFor());
		assertEquals(List.of("0", "2"), Files.readAllLines(new File(dir, "unused_interfaces.txt").toPath()));
	}

	@Test
	void toStringLabelsTheFields()
	{
		yn.const_(300, 10, 11, 40, 20, "Tip");
		String text = yn.catch_[300].toString();
		assertTrue(text.contains("interfaceType=5, xOffset=0"), text);
		assertTrue(text.contains("width=40, tooltip=Tip"), text);
		assertTrue(text.contains(", id=300, invStackSizes=null"), text);
		assertTrue(text.endsWith("hoverText=null, interfaceShown=false]"), text);
	}

	@Test
	void registryWarnsOnASecondBuildOfAnId()
	{
		assertEquals("", UiFixture.output(false, () -> yn.float__14(45000)));
		assertEquals("OVERWRITTEN ID:45000", UiFixture.output(false, () -> yn.case__9(45000)).trim());
		assertEquals("", UiFixture.output(false, () -> yn.void__50(45001)));
		assertEquals("", UiFixture.output(false, () -> yn.float__14(45001))); // void__50 does not register
		yn.volatile_ = 0;
		yn.break__2(17228);
		assertEquals(1, yn.volatile_);
	}

	@Test
	void archiveSpritesAreCachedAndMissingOnesReported() throws Exception
	{
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB), "png", png);
		yn.f = new ki(MapDataGenerator.zip(Map.of("headicons 1.png", png.toByteArray())));
		assertNull(yn.void__36(0, yn.f, "headicons"));
		yn.float__5(310, 1, 1, "headicons");
		ld icon = yn.catch_[310].e;
		assertEquals(3, icon.if__2);
		assertSame(icon, yn.catch_[310].double_); // the second look-up hits the cache
		assertEquals("Unable to load sprite: headicons 2",
				UiFixture.output(false, () -> assertNull(yn.void__36(2, yn.f, "headicons"))).trim());
	}

	@Test
	void builderBranchesForMissingSpritesAndKeptTooltips()
	{
		String err = UiFixture.output(true, () -> yn.void__19(320, -1, "Tip", 0, 52, 1));
		assertEquals("Could not load sprite -1", err.trim());
		assertNull(yn.catch_[320].assert_);
		assertEquals(ch.TAB.void_(), yn.catch_[320].boolean_);
		yn.case__2(321, -1, 10, "Tip");
		assertEquals(0, yn.catch_[321].default_);
		assertNotNull(yn.catch_[321].u);
		yn.const_(322, -1, 10, 5, 5, "");
		assertNull(yn.catch_[322].e);
		yn.void__45(322, 323, "First", null);
		yn.void__45(322, 323, "Second", null);
		assertEquals(323, yn.catch_[322].F);
		assertEquals("First", yn.catch_[324].native_);
		assertArrayEquals(new int[] { 324 }, yn.catch_[323].implements_);
	}
}
