/*
 * Lets the user pick a folder in a chooser owned by the settings frame, and stores and saves its
 * path as the screenshot folder setting.
 */
package com.solvonex.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

/**
 * "ScreenShot Dir": the folder chosen becomes the screenshot folder ("screenshot_dir").
 */
public final class ScreenshotDirListener implements ActionListener {

	public final SettingsFrame owner;

	public ScreenshotDirListener(SettingsFrame owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// The chooser opens in the current screenshot folder.
		JFileChooser chooser = new JFileChooser(Client.screenshotDir());
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		// Only an approved choice is saved; cancelling or closing the dialog keeps the old
		// setting.
		if (chooser.showDialog(owner, "Select") == JFileChooser.APPROVE_OPTION)
			Settings.setAndSave("screenshot_dir", chooser.getSelectedFile().getPath());
	}
}
