package com.solvonex.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * World 3 of the world selector: sets the server host and port on Client, world index 2, then
 * closes the selector.
 */
public final class World3SelectListener implements ActionListener {

	public final LauncherFrame dialog;

	public World3SelectListener(LauncherFrame dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		Client.serverHost = "server1.gameclient.example";
		Client.serverPort = 43594;
		Client.worldIndex = 2;
		dialog.dispose();
	}

}
