/*
 * Forever, every two seconds, probes Client's server, repaints the main window and refreshes the
 * world selector's counts while it is showing.
 */
package com.solvonex.client;

public final class StatusLoop implements Runnable {
	
	@Override
	public void run() {
		while(true) {
			ServerProbe.probe(Client.serverHost, Client.serverPort);
			GameFrame.mainWindow.repaint();
			if(Client.worldSelector != null && Client.worldSelector.isVisible()) {
				Client.worldSelector.refreshCounts();
			}
			try {
				Thread.sleep(2000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
