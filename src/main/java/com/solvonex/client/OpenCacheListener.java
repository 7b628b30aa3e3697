/*
 * When the action fires, it asks the platform Desktop to open the cache folder. An IOException is
 * only printed, so the settings frame stays open and nothing is retried.
 */
package com.solvonex.client;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

/**
 * "Open Cache": opens the cache folder in the desktop's file browser.
 */
public final class OpenCacheListener implements ActionListener {

	public final SettingsFrame owner;

	public OpenCacheListener(SettingsFrame owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		try {
			Desktop.getDesktop().open(new File(ClientPaths.cacheDir()));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
