package com.solvonex.client;

public final class uw implements Runnable {
	
	@Override
	public void run() {
		// Never exits. Interrupts are only printed, so the loop keeps running every two seconds.
		while(true) {
			wr.void__4(Client.ef, Client.double_);
			GameFrame.try_.repaint();
			if(Client.while_ != null && Client.while_.isVisible()) {
				Client.while_.refreshCounts();
			}
			try {
				Thread.sleep(2000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
