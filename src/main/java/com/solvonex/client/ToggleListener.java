package com.solvonex.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ToggleListener implements ActionListener {

	public ToggleListener(final LinksFrame owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(final ActionEvent event) {
		// Flips the static flag first, so LinksFrame.saveSettings runs with the new value.
		LinksFrame.escapeClose = !LinksFrame.escapeClose;
		LinksFrame.saveSettings();
	}

	public final LinksFrame owner;
}
