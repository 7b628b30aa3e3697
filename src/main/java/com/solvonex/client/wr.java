package com.solvonex.client;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Server status check for the status loop (uw).
 */
public final class wr {

	/**
	 * Sets Client.Je to whether host:port accepts a connection within 1.5 s; the connection is
	 * closed at once.
	 */
	public static void void__4(String host, int port) {
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(host, port), 1500);
			Client.Je = true;
		} catch (Exception e) {
			Client.Je = false;
		}
	}
}
