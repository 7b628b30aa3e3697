package com.solvonex.client;

/**
 * The area an interface component is sized for when it is built (InterfaceComponent.create): the main game
 * view of the 765x503 client, or the side tab panel.
 */
public enum InterfaceArea {
	MAIN(512, 334),
	// No caller sets the tab panel's size: a choice of the project's own, the game area's width
	// beside the main view (765 - 512) and the main view's height.
	TAB(253, 334);

	private final int width;
	private final int height;

	InterfaceArea(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
