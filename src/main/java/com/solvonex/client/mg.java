package com.solvonex.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * World 3 of the world selector: sets the server host and port on Client, world index 2, then
 * closes the selector.
 */
public final class mg implements ActionListener {

	public final LauncherFrame dialog;

	public mg(LauncherFrame dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		Client.ef = "server1.gameclient.example";
		Client.double_ = 43594;
		Client.K = 2;
		dialog.dispose();
	}

}
