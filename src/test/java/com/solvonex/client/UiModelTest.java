/*
 * Exercises InterfaceComponent's model look-up, model cache, id registry, archive sprites and
 * builders against the client that UiFixture.start prepares. Tests swap shared static tables and
 * the local player's override, and the model tests clear the model cache first so that an earlier
 * look-up cannot satisfy a later assertion. Output is checked by capturing System.out or
 * System.err through UiFixture.output. The unused-id test runs this class's main in a separate JVM
 * so that the file is written into a temporary working folder.
 */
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
		// UiFixture builds the client only on its first call, so every test class that calls it
		// shares that one client.
		UiFixture.start();
	}

	/**
	 * Each call builds new arrays: three vertices in the y=0 plane and one face with one colour.
	 * The tests can then use assertSame to tell which source a look-up used.
	 */
	static Model triangle()
	{
		Model model = new Model();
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

	/**
	 * Passing false makes getAnimatedModel read the disabled media pair set here; the lit-model
	 * test sets enabledMediaType and passes true.
	 */
	static Model lookUp(int type, int id)
	{
		InterfaceComponent iface = new InterfaceComponent();
		iface.disabledMediaType = type;
		iface.disabledMediaId = id;
		return iface.getAnimatedModel(-1, -1, false);
	}

	@Test
	void modelLookUpByMediaType()
	{
		InterfaceComponent.clearModelCache(false, null); // clears the cache
		// There are five distinct triangles, one per route, so that each assertSame pins down
		// which route answered.
		Model raw = triangle(), npc = triangle(), player = triangle(), item = triangle(), stored = triangle();
		Model[] models = Model.table;
		NpcDefinition[] npcs = NpcDefinition.table;
		ItemDefinition[] items = ItemDefinition.table;
		// Slot 1 answers type 1 with id 1 directly. Slot 2 is reached only through the item
		// definition's modelId of 2, so type 4 with id 0 returns the item triangle.
		Model.table = new Model[] { null, raw, item };
		NpcDefinition.table = new NpcDefinition[] { new NpcDefinition() };
		NpcDefinition.table[0].headModel = npc;
		ItemDefinition.table = new ItemDefinition[] { new ItemDefinition() };
		ItemDefinition.table[0].modelId = 2;
		NpcDefinition override = new NpcDefinition();
		override.headModel = player;
		Client.localPlayer.override = override;
		// The local player is marked ready so that type 3 reads the override's head model.
		Client.localPlayer.ready = true;
		try {
			// The routes are: type 1 reads Model.table[id], 2 reads an NPC's head model, 3 reads
			// the player override's head model, and 4 reads an item's modelId in Model.table. Type
			// 5 gives null until a stored model is handed to the cache clear.
			assertSame(raw, lookUp(1, 1));
			assertSame(npc, lookUp(2, 0));
			assertSame(player, lookUp(3, 0));
			assertSame(item, lookUp(4, 0));
			assertNull(lookUp(5, 0));
			InterfaceComponent.clearModelCache(true, stored); // skip: the cache stays
			assertSame(raw, lookUp(1, 1));
			// With false, the cache really clears, and the stored model becomes the answer for
			// type 5.
			InterfaceComponent.clearModelCache(false, stored);
			assertSame(stored, lookUp(5, 0));
			// The new table has an empty slot 1, so null is returned only if the clear above also
			// removed the raw model cached earlier.
			Model.table = new Model[2];
			assertNull(lookUp(1, 1)); // dropped from the cache
		} finally {
			// The shared tables and player state are put back so that other tests reading them see
			// the real data.
			Model.table = models;
			NpcDefinition.table = npcs;
			ItemDefinition.table = items;
			Client.localPlayer.override = null;
			Client.localPlayer.ready = false;
		}
	}

	@Test
	void aLitModelIsCopiedAndLitAgain()
	{
		InterfaceComponent.clearModelCache(false, null);
		Model model = triangle();
		// The model is lit and its faceShades are then dropped. The look-up must return a relit
		// copy and leave the table's model unchanged, which the three assertions check by identity
		// and by faceShades.
		model.light(64, 768, -50, -10, -50, true);
		model.faceShades = null;
		Model[] models = Model.table;
		Model.table = new Model[] { model };
		InterfaceComponent iface = new InterfaceComponent();
		iface.enabledMediaType = 1;
		Model lit = iface.getAnimatedModel(-1, -1, true);
		Model.table = models;
		assertNotSame(model, lit);
		assertNotNull(lit.faceShades);
		assertNull(model.faceShades);
	}

	public static void main(String[] args)
	{
		// This is the subprocess entry point. In a fresh array of four slots, slots 1 and 3 are
		// touched, and the test expects only ids 0 and 2 in the written file.
		InterfaceComponent.components = new InterfaceComponent[4];
		InterfaceComponent.addItemSlot(1, 7);
		InterfaceComponent.clearComponent(3);
		InterfaceComponent.writeUnusedIds();
	}

	@Test
	void unusedIdsAreWrittenToTheWorkingFolder(@TempDir Path temp) throws Exception
	{
		File dir = temp.toFile();
		// The child JVM reuses this class path and runs in the temporary folder, so the relative
		// file lands there and this JVM's statics stay untouched. An exit code of 0 means main
		// ended without an exception.
		Process java = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), UiModelTest.class.getName()).directory(dir).inheritIO().start();
		assertEquals(0, java.waitFor());
		assertEquals(List.of("0", "2"), Files.readAllLines(new File(dir, "unused_interfaces.txt").toPath()));
	}

	@Test
	void toStringLabelsTheFields()
	{
		// The expected fragments fix both the field labels and their order in toString, including
		// the closing bracket.
		InterfaceComponent.addHoverButton(300, 10, 11, 40, 20, "Tip");
		String text = InterfaceComponent.components[300].toString();
		assertTrue(text.contains("interfaceType=5, xOffset=0"), text);
		assertTrue(text.contains("width=40, tooltip=Tip"), text);
		assertTrue(text.contains(", id=300, invStackSizes=null"), text);
		assertTrue(text.endsWith("hoverText=null, interfaceShown=false]"), text);
	}

	@Test
	void registryWarnsOnASecondBuildOfAnId()
	{
		// Building a fresh id prints nothing. A second build of the same id, even with another
		// builder, prints the overwrite warning.
		assertEquals("", UiFixture.output(false, () -> InterfaceComponent.addTallContainer(45000)));
		assertEquals("OVERWRITTEN ID:45000", UiFixture.output(false, () -> InterfaceComponent.addBlankContainer(45000)).trim());
		assertEquals("", UiFixture.output(false, () -> InterfaceComponent.clearComponent(45001)));
		assertEquals("", UiFixture.output(false, () -> InterfaceComponent.addTallContainer(45001))); // clearComponent does not register
		// The counter is reset so that registering id 17228 can be checked as bringing it to
		// exactly 1.
		InterfaceComponent.volatile_ = 0;
		InterfaceComponent.registerId(17228);
		assertEquals(1, InterfaceComponent.volatile_);
	}

	@Test
	void archiveSpritesAreCachedAndMissingOnesReported() throws Exception
	{
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// This is a 3x2 PNG, stored in an in-memory zip under the name "headicons 1.png", so only
		// index 1 exists.
		ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB), "png", png);
		InterfaceComponent.mediaArchive = new Archive(MapDataGenerator.zip(Map.of("headicons 1.png", png.toByteArray())));
		assertNull(InterfaceComponent.getArchiveSprite(0, InterfaceComponent.mediaArchive, "headicons"));
		// Both sprites are asked for at index 1, so the second load returns the object already
		// cached by the first.
		InterfaceComponent.addArchiveSprites(310, 1, 1, "headicons");
		DrawableSprite icon = InterfaceComponent.components[310].disabledSprite;
		assertEquals(3, icon.width);
		assertSame(icon, InterfaceComponent.components[310].enabledSprite); // the second look-up hits the cache
		assertEquals("Unable to load sprite: headicons 2",
				UiFixture.output(false, () -> assertNull(InterfaceComponent.getArchiveSprite(2, InterfaceComponent.mediaArchive, "headicons"))).trim());
	}

	@Test
	void builderBranchesForMissingSpritesAndKeptTooltips()
	{
		// Sprite -1 cannot load: the message goes to System.err, the tooltip stays null, and the
		// height falls back to the tab area's height.
		String err = UiFixture.output(true, () -> InterfaceComponent.addTabContentButton(320, -1, "Tip", 0, 52, 1));
		assertEquals("Could not load sprite -1", err.trim());
		assertNull(InterfaceComponent.components[320].tooltip);
		assertEquals(InterfaceArea.TAB.getHeight(), InterfaceComponent.components[320].height);
		// A sprite-sized button whose main sprite fails gets width 0, yet the hover sprite id 10
		// is still set.
		InterfaceComponent.addSpriteSizedHoverButton(321, -1, 10, "Tip");
		assertEquals(0, InterfaceComponent.components[321].width);
		assertNotNull(InterfaceComponent.components[321].enabledHoverSprite);
		InterfaceComponent.addHoverButton(322, -1, 10, 5, 5, "");
		assertNull(InterfaceComponent.components[322].disabledSprite);
		// The same ids are given twice. The assertions show that the second call neither replaces
		// 324's text nor gives 323 a second child.
		InterfaceComponent.addHoverTooltip(322, 323, "First", null);
		InterfaceComponent.addHoverTooltip(322, 323, "Second", null);
		assertEquals(323, InterfaceComponent.components[322].hoverType);
		assertEquals("First", InterfaceComponent.components[324].message);
		assertArrayEquals(new int[] { 324 }, InterfaceComponent.components[323].children);
	}
}
