package com.solvonex.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ServerChoiceListener implements ActionListener {

	public final LauncherFrame dialog;

	public ServerChoiceListener(LauncherFrame dialog) {
		this.dialog = dialog;
	}

	/**
	 * Sets the server host and port on Client, zeroes Client.K, then closes the dialog.
	 */
	@Override
	public final void actionPerformed(ActionEvent event) {
		Client.ef = "server1.gameclient.example";
		Client.double_ = 43599;
		Client.K = 0;
		dialog.dispose();
	}

}
