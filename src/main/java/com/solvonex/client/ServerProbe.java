package com.solvonex.client;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Server status check for the status loop (StatusLoop).
 */
public final class ServerProbe {

	/**
	 * Sets Client.serverOnline to whether host:port accepts a connection within 1.5 s; the connection is
	 * closed at once.
	 */
	public static void probe(String host, int port) {
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(host, port), 1500);
			Client.serverOnline = true;
		} catch (Exception e) {
			Client.serverOnline = false;
		}
	}
}
