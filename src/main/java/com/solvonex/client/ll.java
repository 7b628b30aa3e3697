package com.solvonex.client;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

/**
 * "Open Cache": opens the cache folder in the desktop's file browser.
 */
public final class ll implements ActionListener {

	public final SettingsFrame owner;

	public ll(SettingsFrame owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		try {
			Desktop.getDesktop().open(new File(pi.case_()));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
