package com.solvonex.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ServerSelectListener implements ActionListener {

	public final ServerDialog dialog;

	/**
	 * Sets host, port and mode together and then closes the dialog, so every click picks the same
	 * server.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		Client.host = "europe1.game-server.example";
		Client.port = 43592;
		Client.mode = 1;
		dialog.dispose();
	}

	public ServerSelectListener(ServerDialog dialog) {
		this.dialog = dialog;
	}

}
