/*
 * Exercises static builders that fill the shared InterfaceComponent.components table with buttons,
 * sprites, text, containers, spell and recipe panels and special attack bars. UiFixture.start runs
 * once before all tests. Every test then writes into fixed ids of that one table, and many
 * builders also fill the ids just after the one given, so the ids used by different tests must not
 * overlap.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UiBuilderTest
{
	static InterfaceComponent[] ui;

	@BeforeAll
	static void start() throws Exception
	{
		UiFixture.start();
		ui = InterfaceComponent.components;
	}

	static DrawableSprite sprite(int id)
	{
		return Sprite.getSprite(id);
	}

	@Test
	void spriteButtonsTakeTheirSpritesAndSizes()
	{
		// Sprites 10 and 11 become the normal and hover images, and 40 becomes the width.
		InterfaceComponent.addHoverButton(100, 10, 11, 40, 20, "Tip");
		assertSame(sprite(10), ui[100].disabledSprite);
		assertSame(sprite(11), ui[100].enabledHoverSprite);
		assertEquals(40, ui[100].width);
		assertEquals("Tip", ui[100].tooltip);
		InterfaceComponent.addSpriteSizedButton(101, 127, "Login", 7, 1); // size from the sprite
		// In the fixture's archive sprite 127 is 208 by 36, and those numbers become the button's
		// size.
		assertEquals(208, ui[101].width);
		assertEquals(36, ui[101].height);
		assertSame(sprite(127), InterfaceComponent.addClientSprite(102, 127)); // the client's sprites
		assertEquals(36, ui[102].height);
		InterfaceComponent.addConfigSprite(103, 77);
		assertSame(UiFixture.client.interfaceSprites[5], ui[103].enabledSprite);
		// The enabled image is the client's interfaceSprites[5], and the value rule carries the
		// config id 77 between 5 and 0.
		assertArrayEquals(new int[] { 5, 77, 0 }, ui[103].valueIndexArray[0]);
		InterfaceComponent.addNumberedConfigSprite(38330);
		assertEquals(1006, ui[38330].valueIndexArray[0][1]);
		InterfaceComponent.addSizedContentButton(104, 127, 5, 5, "", 0, 52, 1);
		assertSame(sprite(127), ui[104].disabledSprite);
	}

	@Test
	void namedSpritesAndConfigToggles() throws Exception
	{
		// the prayer names are the archive's own; "box 1" is given here
		UiFixture.name("box 1.png", 23);
		// The call fills two ids. 110 gets the glow sprite, parent 22500 and the Activate tooltip.
		// 111 gets the on and off sprites picked by the number 3, with 5 as its required value.
		InterfaceComponent.addCurseButton(110, 1, 300, 4, 3, "Rapid", 5);
		assertSame(Sprite.getSprite("prayerglow 0.png"), ui[110].disabledSprite);
		assertNotNull(ui[110].disabledSprite);
		assertEquals(22500, ui[110].parentId);
		assertEquals("Activate@lre@ Rapid", ui[110].tooltip);
		assertArrayEquals(new int[] { 5, 300, 0 }, ui[110].valueIndexArray[0]);
		assertSame(Sprite.getSprite("prayon 3.png"), ui[111].disabledSprite);
		assertSame(Sprite.getSprite("prayoff 3.png"), ui[111].enabledSprite);
		assertNotSame(ui[111].disabledSprite, ui[111].enabledSprite);
		assertEquals(5, ui[111].requiredValues[0]);
		// The name and number resolve, regardless of case, to the box 1.png entry registered
		// above, which is sprite 23.
		InterfaceComponent.addSizedNamedContentButton(112, "Box", 1, 30, 30, "Open", 0, 52, 1);
		assertSame(sprite(23), ui[112].disabledSprite);
		InterfaceComponent.addPrayerSpriteButton(113, 1, 301, 0, 40, 41, "Pray");
		assertSame(sprite(332), ui[113].disabledSprite);
		// The button spills into the next id, which takes hover sprite 41 as its enabled image,
		// while its own image is sprite 332.
		assertSame(sprite(41), ui[114].enabledSprite);
		InterfaceComponent.addToggleButtonWithHover(115, 40, 41, 302, 20, 20, "Toggle", 116, 0, 0, "Hover text", null);
		assertEquals(4, ui[115].actionType);
		assertArrayEquals(new int[] { 117 }, ui[116].children);
		assertEquals("Hover text", ui[117].message);
	}

	@Test
	void textComponents()
	{
		BitmapFont bold = UiFixture.client.boldFont;
		InterfaceComponent.addMeasuredText(120, "Hello", "Tip", 0xff00, true, true, InterfaceComponent.defaultFonts, 1);
		// The width is measured with the chosen font, which here is the client's bold font.
		assertEquals(bold.getTextWidth("Hello"), ui[120].width);
		assertEquals("Hello", ui[120].enabledMessage);
		InterfaceComponent.addActionText(121, "Text", new String[] { "Use" }, 0x123456, false, true, InterfaceComponent.defaultFonts, 0, 90);
		assertEquals(0x123456, ui[121].disabledColor);
		assertEquals(0x123456, ui[121].enabledColor);
		InterfaceComponent.addTextWithDefaultFonts(122, "Title", 0xff981f, true, true, 52, 1);
		assertSame(bold, ui[122].font);
		InterfaceComponent.addItemAmountText(123, 5, 561, InterfaceComponent.defaultFonts);
		// The text puts the placeholder %1 over the required 5, and the value rule names item 561.
		assertEquals("%1/5", ui[123].message);
		assertEquals(4, ui[123].requiredValues[0]);
		assertArrayEquals(new int[] { 4, 3214, 561, 0 }, ui[123].valueIndexArray[0]);
		InterfaceComponent.addConfigText(124, 99, "On", "Off", 1, 303);
		assertEquals(8, ui[124].type);
		assertEquals(99, ui[124].parentId);
	}

	@Test
	void rectanglesItemSlotsAndSwap()
	{
		InterfaceComponent.addOpacityBox(130, 200, 0xff);
		// 200 is kept as a signed byte: 200 - 256 = -56.
		assertEquals(-56, ui[130].opacity);
		InterfaceComponent.addSelectableRectangle(131, 100, 0xff0000, true, 30, 40);
		assertTrue(ui[131].filled);
		assertEquals("Select", ui[131].tooltip);
		InterfaceComponent.addItemSlot(132, 100);
		assertArrayEquals(new int[] { 101 }, ui[132].inventoryItems);
		// Item ids are stored one higher, so 100 becomes 101, with a stack of 1.
		assertArrayEquals(new int[] { 1 }, ui[132].inventoryStackSizes);
		InterfaceComponent.setUpInventory(ui[132], 4, 7, 10, 4, new String[] { "Wield", "Drop" });
		assertEquals(28, ui[132].inventoryItems.length);
		assertEquals("Drop", ui[132].actions[1]);
		ui[132].inventoryItems[0] = 5;
		ui[132].inventoryStackSizes[0] = 3;
		ui[132].swapInventoryItems(0, 27);
		assertEquals(5, ui[132].inventoryItems[27]);
		assertEquals(3, ui[132].inventoryStackSizes[27]);
		// Slot 27 was empty, so the swap moves the id and stack there and leaves slot 0 with a
		// stack of 0.
		assertEquals(0, ui[132].inventoryStackSizes[0]);
	}

	@Test
	void containersHoldTheirChild()
	{
		InterfaceComponent.addTabTooltipContainer(140, "Message");
		assertArrayEquals(new int[] { 141 }, ui[140].children);
		assertEquals(9, ui[141].type);
		assertEquals(InterfaceArea.TAB.getWidth(), ui[140].width);
		InterfaceComponent.addSmallSpriteContainer(142, 127, 143);
		assertEquals(208, ui[142].width);
		assertSame(sprite(127), ui[143].disabledSprite);
		InterfaceComponent.addItemHolder(144, 0, 995, 145);
		assertEquals(996, ui[145].inventoryItems[0]);
		assertEquals(50, ui[144].height);
	}

	@Test
	void spellButtonsBuildTheirHoverBox()
	{
		InterfaceComponent.addThreeRuneSpell(150, 554, 555, 556, 3, 2, 1, 160, 161, 0, "Blast", "Hits", InterfaceComponent.defaultFonts, 1, 2, 5);
		assertEquals("Cast @gre@Blast", ui[150].tooltip);
		// requiredValues starts with the rune amounts 3, 2 and 1, in the order given.
		assertArrayEquals(new int[] { 3, 2, 1, 0 }, ui[150].requiredValues);
		assertArrayEquals(new int[] { 1, 6, 0 }, ui[150].valueIndexArray[3]);
		assertArrayEquals(new int[] { 152, 153, 154, 30016, 160, 161, 155, 156, 157 }, ui[151].children);
		assertEquals("Level 1: Blast", ui[153].message);
		assertEquals("%1/4", ui[155].message);
		assertEquals(142, ui[151].childX[8]);
	}

	@Test
	void infuseAndTransformButtonsFollowTheRecipe()
	{
		ItemDefinition[] items = ItemDefinition.table;
		// The item table is static, so this test puts in a small one with names only at ids 5 and
		// 6 and restores the old one in finally.
		ItemDefinition.table = new ItemDefinition[10];
		for (int i = 5; i < 7; i++) {
			ItemDefinition.table[i] = new ItemDefinition();
			ItemDefinition.table[i].name = "Item" + i;
		}
		try {
			InfusionRecipe recipe = new InfusionRecipe(5, 6, 3, new int[] { 7, 8 }, 20);
			InterfaceComponent.addInfuseButton(170, 171, 10, 11, 12, recipe);
			// The infuse button is named after the recipe's first item, 5, and the transform
			// button below is named after its second, 6.
			assertEquals("Infuse @or1@Item5", ui[170].tooltip);
			assertArrayEquals(new int[] { 0, 2, 0, 0, 19 }, ui[170].requiredValues);
			assertArrayEquals(new int[] { 4, 3214, 18016, 0 }, ui[170].valueIndexArray[1]);
			assertArrayEquals(new int[] { 4, 3214, 8, 0 }, ui[170].valueIndexArray[3]);
			assertEquals("Level 20: Item5", ui[173].message);
			assertEquals("%1/3", ui[177].message);
			assertEquals(11, ui[171].children.length);
			InterfaceComponent.addTransformButton(190, 191, 10, 11, 12, recipe);
			assertEquals("Transform @or1@Item6", ui[190].tooltip);
			assertArrayEquals(new int[] { 4, 3214, 5, 0 }, ui[190].valueIndexArray[0]);
			assertArrayEquals(new int[] { 39990, 192, 39992, 193, 194 }, ui[191].children);
			assertArrayEquals(new int[] { 6 }, ui[194].inventoryItems);
		} finally {
			ItemDefinition.table = items;
		}
	}

	@Test
	void hoverPanelsHoldTheirRowAndText()
	{
		InterfaceComponent.addHoverPanelButton(200, 1, 201, 10, 30, 30, "Open", 202, 11, "", 203, "Info", 40, 50);
		// The hover type points at panel 201, which is 550 wide and has its second child 50 down.
		assertEquals(201, ui[200].hoverType);
		assertEquals(550, ui[201].width);
		assertArrayEquals(new int[] { 202, 203 }, ui[201].children);
		assertEquals(50, ui[201].childY[1]);
		assertEquals("Info", ui[203].message);
		InterfaceComponent.addSpritelessHoverButton(210, 211, 0, "Tip text");
		assertEquals(5608, ui[210].parentId);
		assertArrayEquals(new int[] { 212 }, ui[211].children);
		assertEquals("Tip text", ui[212].message);
	}

	static void bar(int barId)
	{
		// The bar gets room for 24 children. Ids barId + 1 to barId + 11 become tall containers
		// before the special attack bar is set up over them.
		InterfaceComponent.allocateChildren(24, InterfaceComponent.addTallContainer(barId));
		for (int id = barId + 1; id < barId + 12; id++)
			InterfaceComponent.addTallContainer(id);
		new InterfaceComponent().setUpSpecialAttackBar(barId, InterfaceComponent.defaultFonts);
	}

	@Test
	void specialAttackBarsShareTheirHoverBox()
	{
		bar(20012);
		bar(21012);
		// The second bar's first child is 21000, twelve below the bar's id. It gets sprite 346 and
		// hover box 40005.
		assertSame(sprite(346), ui[21000].disabledSprite);
		assertEquals(40005, ui[21000].hoverType);
		assertEquals(150, ui[21012].width);
		assertArrayEquals(new int[] { 21000, 21013, 21024 },
				new int[] { ui[21012].children[0], ui[21012].children[12], ui[21012].children[23] });
		assertSame(sprite(351), ui[21017].disabledSprite);
		assertEquals(5, ui[21017].type);
		assertArrayEquals(new int[] { 40006 }, ui[40005].children);
		assertNull(ui[21023].children); // the bar's last sprite gets no children
		assertEquals("Select to perform a special\nattack.", ui[40006].message);
	}
}
