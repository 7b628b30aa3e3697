package com.solvonex.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ButtonActionListener implements ActionListener {

	public final SettingsFrame owner;

	public ButtonActionListener(SettingsFrame owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Any action runs Client.instance.clearCache(). The event and owner are not consulted.
		Client.instance.clearCache();
	}

}
