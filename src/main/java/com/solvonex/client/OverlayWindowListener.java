package com.solvonex.client;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/**
 * Keeps Client.while_ on top while the component is shown and releases it when hidden.
 */
public final class OverlayWindowListener implements ComponentListener {

	public final GameFrame owner;

	public OverlayWindowListener(GameFrame owner) {
		this.owner = owner;
	}

	@Override
	public void componentShown(ComponentEvent e) {
		// Each handler does nothing while while_ is absent or not visible.
		if (Client.while_ != null && Client.while_.isVisible()) {
			Client.while_.setAlwaysOnTop(true);
			Client.while_.alignToMain();
		}
	}

	@Override
	public void componentMoved(ComponentEvent e) {
		if (Client.while_ != null && Client.while_.isVisible()) {
			// Moves and resizes only call alignToMain and leave the on-top state as it is.
			Client.while_.alignToMain();
		}
	}

	@Override
	public void componentResized(ComponentEvent e) {
		if (Client.while_ != null && Client.while_.isVisible()) {
			Client.while_.alignToMain();
		}
	}

	@Override
	public void componentHidden(ComponentEvent e) {
		if (Client.while_ != null && Client.while_.isVisible()) {
			Client.while_.setAlwaysOnTop(false);
		}
	}

}
