package com.solvonex.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ClientActionListener implements ActionListener {
	public final GameFrame owner;

	/**
	 * The event and owner are ignored; every action calls Client.instance.restoreWindow().
	 */
	public void actionPerformed(ActionEvent event) {
      Client.instance.restoreWindow();
   }

	public ClientActionListener(GameFrame owner) {
      this.owner = owner;
   }
}
