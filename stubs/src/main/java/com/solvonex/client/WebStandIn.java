package com.solvonex.client;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the web hosts the client names (www.gameclient.example, i.imgur.com,
 * www.portal.example), which can't be reached here: serves the files of one folder over HTTP on
 * 127.0.0.1, the same folder for every host name. stubs/hosts points the names at 127.0.0.1.
 * The world selector's font (any path ending in _bold_font.ttf) is a Debian font when the folder
 * has no such file. The game server stand-in runs in the same program, so that the portal's
 * playersize.php?world=N answers with the number of logins it holds on world N.
 *
 * Usage: WebStandIn [folder [port]]; defaults stubs/web and 80.
 */
public class WebStandIn
{
	/** The game server ports of worlds 1, 2 and 3, as the world selector's buttons set them. */
	private static final int[] WORLD_PORTS = { 43599, 43592, 43594 };

	public static void main(String[] args) throws IOException
	{
		File root = new File(args.length > 0 ? args[0] : "stubs/web");
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		for (int world = 0; world < WORLD_PORTS.length; world++)
			GameServerStandIn.start(WORLD_PORTS[world]);
		server.createContext("/excludecf/clientdata/playersize.php", exchange -> {
			int world = Integer.parseInt(exchange.getRequestURI().getQuery().replace("world=", ""));
			byte[] body = (GameServerStandIn.sessions(WORLD_PORTS[world - 1]) + "\n").getBytes();
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.createContext("/", exchange -> {
			File file = new File(root, exchange.getRequestURI().getPath());
			if (!file.isFile() && file.getName().endsWith("_bold_font.ttf"))
				file = new File("/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf");
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
			exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
			if (body != null)
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			exchange.close();
		});
		server.start();
		System.out.println("Serving " + root + " on 127.0.0.1:" + port);
	}
}
