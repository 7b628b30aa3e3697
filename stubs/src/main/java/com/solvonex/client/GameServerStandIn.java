package com.solvonex.client;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN for the game server (the real one can't be had here). It reads the login request as
 * Client.login writes it and answers with one response byte. It has no RSA private key, so it
 * CANNOT read the encrypted part (the password): it only checks what it can see, i.e. the opcode,
 * the lengths, the name and the machine identity, and refuses a name that is already logged in
 * (a login stays in until its connection closes). A connection that sends nothing (the status
 * check) is just closed. sessions(port) counts the logins held through one port (one world), which
 * WebStandIn's playersize.php answers with.
 *
 * Start (see README): java -cp target/classes com.solvonex.client.GameServerStandIn [port ...]
 * Without ports it listens on 127.0.0.1 at the worlds' ports 43599, 43592 and 43594.
 */
public final class GameServerStandIn {

	/** Logged-in names, each with the port it logged in through. */
	private static final Map<String, Integer> online = new HashMap<>();

	public static void main(String[] args) throws Exception {
		String[] ports = args.length > 0 ? args : new String[] { "43599", "43592", "43594" };
		for (String port : ports) {
			ServerSocket server = start(Integer.parseInt(port));
			System.out.println("game server stand-in listening on 127.0.0.1:" + server.getLocalPort());
		}
		// The listeners are daemon threads: keep running until killed.
		Thread.currentThread().join();
	}

	/** The number of logins held through the given port. */
	public static int sessions(int port) {
		synchronized (online) {
			return (int) online.values().stream().filter(p -> p == port).count();
		}
	}

	/** Listens on 127.0.0.1:port (0 = any free port) in a daemon thread. */
	public static ServerSocket start(int port) throws IOException {
		ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread accept = new Thread(() -> {
			while (!server.isClosed()) {
				try {
					Socket socket = server.accept();
					Thread session = new Thread(() -> serve(socket));
					session.setDaemon(true);
					session.start();
				} catch (IOException e) {
					// closed
				}
			}
		});
		accept.setDaemon(true);
		accept.start();
		return server;
	}

	private static void serve(Socket socket) {
		String name = null;
		try (Socket s = socket) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			int opcode = in.read();
			if (opcode == -1) {
				return;
			}
			byte[] body = new byte[in.readUnsignedShort()];
			in.readFully(body);
			int response = check(opcode, body);
			if (response == Client.OK) {
				name = readLine(body, new int[] { 0 });
				synchronized (online) {
					if (online.putIfAbsent(name, s.getLocalPort()) != null) {
						name = null;
						response = Client.ALREADY_ONLINE;
					}
				}
			}
			System.out.println("login " + (response == Client.OK ? "accepted" : "refused (" + response + ")"));
			s.getOutputStream().write(response);
			s.getOutputStream().flush();
			if (response == Client.OK) {
				// Logged in until the client closes the connection.
				InputStream rest = s.getInputStream();
				while (rest.read() != -1) {
				}
			}
		} catch (IOException e) {
			// the client went away
		} finally {
			if (name != null) {
				synchronized (online) {
					online.remove(name);
				}
			}
		}
	}

	/**
	 * Request: opcode (Client.LOGIN, or Client.RECONNECT), the body's length (2 bytes), the body. Body: name and machine identity (each ended by byte 10), then the RSA block's length byte and
	 * the block.
	 */
	private static int check(int opcode, byte[] body) {
		if (opcode != Client.LOGIN && opcode != Client.RECONNECT) {
			return Client.INVALID;
		}
		int[] pos = { 0 };
		String name = readLine(body, pos);
		String machine = readLine(body, pos);
		if (name == null || machine == null || name.isEmpty() || name.length() > 12
				|| !machine.startsWith("LOF") || !machine.endsWith("LOF") || pos[0] >= body.length) {
			return Client.INVALID;
		}
		int blockLength = body[pos[0]] & 0xFF;
		return blockLength > 0 && blockLength <= 129 && pos[0] + 1 + blockLength == body.length ? Client.OK : Client.INVALID;
	}

	private static String readLine(byte[] body, int[] pos) {
		for (int i = pos[0]; i < body.length; i++) {
			if (body[i] == 10) {
				String line = new String(body, pos[0], i - pos[0]);
				pos[0] = i + 1;
				return line;
			}
		}
		return null;
	}
}
