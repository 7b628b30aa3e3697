package com.solvonex.client;

/**
 * An infusion recipe, which also describes transforming its product (yn.float__4 builds the
 * "Infuse" button, yn.void__27 the "Transform" button): the item it makes, what that item turns
 * into, how many of item 18016 it takes, two further items taken one each, and the level it
 * needs.
 */
public class lj {
	private final int item;
	private final int transformed;
	private final int amount;
	private final int[] items;
	private final int level;

	public lj(int item, int transformed, int amount, int[] items, int level) {
		this.item = item;
		this.transformed = transformed;
		this.amount = amount;
		this.items = items;
		this.level = level;
	}

	/** The item infusing makes, which is also the one a transform takes. */
	public int void__5() {
		return item;
	}

	/** The item a transform makes. */
	public int float__3() {
		return transformed;
	}

	/** How many of item 18016 infusing takes. */
	public int do__2() {
		return amount;
	}

	/** The further items infusing takes, one each (at least two). */
	public int[] void__4() {
		return items;
	}

	/** The level needed, as shown. */
	public int break_() {
		return level;
	}
}
