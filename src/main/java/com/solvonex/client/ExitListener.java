/*
 * Action listener that terminates the JVM with status 0 whenever any action event reaches it.
 */
package com.solvonex.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ExitListener implements ActionListener {
	public final GameFrame owner;

	public ExitListener(GameFrame owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		System.exit(0);
	}
}
