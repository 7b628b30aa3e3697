package com.solvonex.client;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/**
 * Keeps Client.worldSelector on top while the component is shown and releases it when hidden.
 */
public final class OverlayWindowListener implements ComponentListener {

	public final GameFrame owner;

	public OverlayWindowListener(GameFrame owner) {
		this.owner = owner;
	}

	@Override
	public void componentShown(ComponentEvent e) {
		// Each handler does nothing while Client.worldSelector is absent or not visible.
		if (Client.worldSelector != null && Client.worldSelector.isVisible()) {
			Client.worldSelector.setAlwaysOnTop(true);
			Client.worldSelector.alignToMain();
		}
	}

	@Override
	public void componentMoved(ComponentEvent e) {
		if (Client.worldSelector != null && Client.worldSelector.isVisible()) {
			// Moves and resizes only call alignToMain and leave the on-top state as it is.
			Client.worldSelector.alignToMain();
		}
	}

	@Override
	public void componentResized(ComponentEvent e) {
		if (Client.worldSelector != null && Client.worldSelector.isVisible()) {
			Client.worldSelector.alignToMain();
		}
	}

	@Override
	public void componentHidden(ComponentEvent e) {
		if (Client.worldSelector != null && Client.worldSelector.isVisible()) {
			Client.worldSelector.setAlwaysOnTop(false);
		}
	}

}
