package com.solvonex.client;

/**
 * An infusion recipe, which also describes transforming its product (InterfaceComponent.addInfuseButton builds the
 * "Infuse" button, InterfaceComponent.addTransformButton the "Transform" button): the item it makes, what that item turns
 * into, how many of item 18016 it takes, two further items taken one each, and the level it
 * needs.
 */
public class InfusionRecipe {
	private final int item;
	private final int transformed;
	private final int amount;
	private final int[] items;
	private final int level;

	public InfusionRecipe(int item, int transformed, int amount, int[] items, int level) {
		this.item = item;
		this.transformed = transformed;
		this.amount = amount;
		this.items = items;
		this.level = level;
	}

	/** The item infusing makes, which is also the one a transform takes. */
	public int getItem() {
		return item;
	}

	/** The item a transform makes. */
	public int getTransformedItem() {
		return transformed;
	}

	/** How many of item 18016 infusing takes. */
	public int getAmount() {
		return amount;
	}

	/** The further items infusing takes, one each (at least two). */
	public int[] getItems() {
		return items;
	}

	/** The level needed, as shown. */
	public int getLevel() {
		return level;
	}
}
