package com.solvonex.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ServerChoiceListener implements ActionListener {

	public final LauncherFrame dialog;

	public ServerChoiceListener(LauncherFrame dialog) {
		this.dialog = dialog;
	}

	/**
	 * Sets the server host and port on Client, zeroes Client.worldIndex, then closes the dialog.
	 */
	@Override
	public final void actionPerformed(ActionEvent event) {
		Client.serverHost = "server1.gameclient.example";
		Client.serverPort = 43599;
		Client.worldIndex = 0;
		dialog.dispose();
	}

}
