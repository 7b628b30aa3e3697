package com.solvonex.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ServerSelectListener implements ActionListener {

	public final LauncherFrame dialog;

	/**
	 * Sets the server, port and world (world 2) together and then closes the dialog, so every click picks the same
	 * server.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		Client.serverHost = "europe1.game-server.example";
		Client.serverPort = 43592;
		Client.worldIndex = 1;
		dialog.dispose();
	}

	public ServerSelectListener(LauncherFrame dialog) {
		this.dialog = dialog;
	}

}
