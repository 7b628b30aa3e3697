package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UiBuilderTest
{
	static yn[] ui;

	@BeforeAll
	static void start() throws Exception
	{
		UiFixture.start();
		ui = yn.catch_;
	}

	static ld sprite(int id)
	{
		return Sprite.getSprite(id);
	}

	@Test
	void spriteButtonsTakeTheirSpritesAndSizes()
	{
		yn.const_(100, 10, 11, 40, 20, "Tip");
		assertSame(sprite(10), ui[100].e);
		assertSame(sprite(11), ui[100].u);
		assertEquals(40, ui[100].default_);
		assertEquals("Tip", ui[100].assert_);
		yn.float_(101, 127, "Login", 7, 1); // size from the sprite
		assertEquals(208, ui[101].default_);
		assertEquals(36, ui[101].boolean_);
		assertSame(sprite(127), yn.float__3(102, 127)); // the client's sprites
		assertEquals(36, ui[102].boolean_);
		yn.const__7(103, 77);
		assertSame(UiFixture.client.E[5], ui[103].double_);
		assertArrayEquals(new int[] { 5, 77, 0 }, ui[103].public_[0]);
		yn.case__7(38330);
		assertEquals(1006, ui[38330].public_[0][1]);
		yn.void__56(104, 127, 5, 5, "", 0, 52, 1);
		assertSame(sprite(127), ui[104].e);
	}

	@Test
	void namedSpritesAndConfigToggles() throws Exception
	{
		// the prayer names are the archive's own; "box 1" is given here
		UiFixture.name("box 1.png", 23);
		yn.void__8(110, 1, 300, 4, 3, "Rapid", 5);
		assertSame(Sprite.getSprite("prayerglow 0.png"), ui[110].e);
		assertNotNull(ui[110].e);
		assertEquals(22500, ui[110].i);
		assertEquals("Activate@lre@ Rapid", ui[110].assert_);
		assertArrayEquals(new int[] { 5, 300, 0 }, ui[110].public_[0]);
		assertSame(Sprite.getSprite("prayon 3.png"), ui[111].e);
		assertSame(Sprite.getSprite("prayoff 3.png"), ui[111].double_);
		assertNotSame(ui[111].e, ui[111].double_);
		assertEquals(5, ui[111].byte_[0]);
		yn.void__13(112, "Box", 1, 30, 30, "Open", 0, 52, 1);
		assertSame(sprite(23), ui[112].e);
		yn.float__15(113, 1, 301, 0, 40, 41, "Pray");
		assertSame(sprite(332), ui[113].e);
		assertSame(sprite(41), ui[114].double_);
		yn.void__32(115, 40, 41, 302, 20, 20, "Toggle", 116, 0, 0, "Hover text", null);
		assertEquals(4, ui[115].class_);
		assertArrayEquals(new int[] { 117 }, ui[116].implements_);
		assertEquals("Hover text", ui[117].native_);
	}

	@Test
	void textComponents()
	{
		yl bold = UiFixture.client.Me;
		yn.void__3(120, "Hello", "Tip", 0xff00, true, true, yn.abstract_, 1);
		assertEquals(bold.float__6("Hello"), ui[120].default_);
		assertEquals("Hello", ui[120].k);
		yn.void__2(121, "Text", new String[] { "Use" }, 0x123456, false, true, yn.abstract_, 0, 90);
		assertEquals(0x123456, ui[121].a);
		assertEquals(0x123456, ui[121].transient_);
		yn.void__24(122, "Title", 0xff981f, true, true, 52, 1);
		assertSame(bold, ui[122].J);
		yn.void__10(123, 5, 561, yn.abstract_);
		assertEquals("%1/5", ui[123].native_);
		assertEquals(4, ui[123].byte_[0]);
		assertArrayEquals(new int[] { 4, 3214, 561, 0 }, ui[123].public_[0]);
		yn.void__26(124, 99, "On", "Off", 1, 303);
		assertEquals(8, ui[124].throws_);
		assertEquals(99, ui[124].i);
	}

	@Test
	void rectanglesItemSlotsAndSwap()
	{
		yn.const__5(130, 200, 0xff);
		assertEquals(-56, ui[130].switch_);
		yn.void__37(131, 100, 0xff0000, true, 30, 40);
		assertTrue(ui[131].H);
		assertEquals("Select", ui[131].assert_);
		yn.float__16(132, 100);
		assertArrayEquals(new int[] { 101 }, ui[132].const_);
		assertArrayEquals(new int[] { 1 }, ui[132].case_);
		yn.void__43(ui[132], 4, 7, 10, 4, new String[] { "Wield", "Drop" });
		assertEquals(28, ui[132].const_.length);
		assertEquals("Drop", ui[132].synchronized_[1]);
		ui[132].const_[0] = 5;
		ui[132].case_[0] = 3;
		ui[132].case__10(0, 27);
		assertEquals(5, ui[132].const_[27]);
		assertEquals(3, ui[132].case_[27]);
		assertEquals(0, ui[132].case_[0]);
	}

	@Test
	void containersHoldTheirChild()
	{
		yn.case__4(140, "Message");
		assertArrayEquals(new int[] { 141 }, ui[140].implements_);
		assertEquals(9, ui[141].throws_);
		assertEquals(ch.TAB.float_(), ui[140].default_);
		yn.float__7(142, 127, 143);
		assertEquals(208, ui[142].default_);
		assertSame(sprite(127), ui[143].e);
		yn.void__58(144, 0, 995, 145);
		assertEquals(996, ui[145].const_[0]);
		assertEquals(50, ui[144].boolean_);
	}

	@Test
	void spellButtonsBuildTheirHoverBox()
	{
		yn.case_(150, 554, 555, 556, 3, 2, 1, 160, 161, 0, "Blast", "Hits", yn.abstract_, 1, 2, 5);
		assertEquals("Cast @gre@Blast", ui[150].assert_);
		assertArrayEquals(new int[] { 3, 2, 1, 0 }, ui[150].byte_);
		assertArrayEquals(new int[] { 1, 6, 0 }, ui[150].public_[3]);
		assertArrayEquals(new int[] { 152, 153, 154, 30016, 160, 161, 155, 156, 157 }, ui[151].implements_);
		assertEquals("Level 1: Blast", ui[153].native_);
		assertEquals("%1/4", ui[155].native_);
		assertEquals(142, ui[151].D[8]);
	}

	@Test
	void infuseAndTransformButtonsFollowTheRecipe()
	{
		id[] items = id.table;
		id.table = new id[10];
		for (int i = 5; i < 7; i++) {
			id.table[i] = new id();
			id.table[i].name = "Item" + i;
		}
		try {
			lj recipe = new lj(5, 6, 3, new int[] { 7, 8 }, 20);
			yn.float__4(170, 171, 10, 11, 12, recipe);
			assertEquals("Infuse @or1@Item5", ui[170].assert_);
			assertArrayEquals(new int[] { 0, 2, 0, 0, 19 }, ui[170].byte_);
			assertArrayEquals(new int[] { 4, 3214, 18016, 0 }, ui[170].public_[1]);
			assertArrayEquals(new int[] { 4, 3214, 8, 0 }, ui[170].public_[3]);
			assertEquals("Level 20: Item5", ui[173].native_);
			assertEquals("%1/3", ui[177].native_);
			assertEquals(11, ui[171].implements_.length);
			yn.void__27(190, 191, 10, 11, 12, recipe);
			assertEquals("Transform @or1@Item6", ui[190].assert_);
			assertArrayEquals(new int[] { 4, 3214, 5, 0 }, ui[190].public_[0]);
			assertArrayEquals(new int[] { 39990, 192, 39992, 193, 194 }, ui[191].implements_);
			assertArrayEquals(new int[] { 6 }, ui[194].const_);
		} finally {
			id.table = items;
		}
	}

	@Test
	void hoverPanelsHoldTheirRowAndText()
	{
		yn.void__7(200, 1, 201, 10, 30, 30, "Open", 202, 11, "", 203, "Info", 40, 50);
		assertEquals(201, ui[200].F);
		assertEquals(550, ui[201].default_);
		assertArrayEquals(new int[] { 202, 203 }, ui[201].implements_);
		assertEquals(50, ui[201].E[1]);
		assertEquals("Info", ui[203].native_);
		yn.void__21(210, 211, 0, "Tip text");
		assertEquals(5608, ui[210].i);
		assertArrayEquals(new int[] { 212 }, ui[211].implements_);
		assertEquals("Tip text", ui[212].native_);
	}

	static void bar(int barId)
	{
		yn.void__53(24, yn.float__14(barId));
		for (int id = barId + 1; id < barId + 12; id++)
			yn.float__14(id);
		new yn().void__22(barId, yn.abstract_);
	}

	@Test
	void specialAttackBarsShareTheirHoverBox()
	{
		bar(20012);
		bar(21012);
		assertSame(sprite(346), ui[21000].e);
		assertEquals(40005, ui[21000].F);
		assertEquals(150, ui[21012].default_);
		assertArrayEquals(new int[] { 21000, 21013, 21024 },
				new int[] { ui[21012].implements_[0], ui[21012].implements_[12], ui[21012].implements_[23] });
		assertSame(sprite(351), ui[21017].e);
		assertEquals(5, ui[21017].throws_);
		assertArrayEquals(new int[] { 40006 }, ui[40005].implements_);
		assertNull(ui[21023].implements_); // the bar's last sprite gets no children
		assertEquals("Select to perform a special\nattack.", ui[40006].native_);
	}
}
