/*
 * Runs Client.login against a local server started by GameServerStandIn. The class saves and
 * redirects Client.serverHost and Client.serverPort before the tests and restores them afterwards.
 * The tests cover a successful login that saves the profile, refusal of a name that is already
 * logged in and its later acceptance, empty fields, an invalid name, and the status probe and the
 * login after the server is gone. The tests share the static Client fields and this one server, so
 * each test restores what it changes.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Logs in against the game-server stand-in, reached through the code's host name (stubs/hosts).
 */
class NetLoginTest {

	private static ServerSocket server;
	/** The chosen world before the class ran. */
	private static String savedHost;
	private static int savedPort;

	@BeforeAll
	static void startStandIn() throws Exception {
		savedHost = Client.serverHost;
		savedPort = Client.serverPort;
		// Port 0 lets the system choose a free port, which is then read back from the socket.
		server = GameServerStandIn.start(0);
		Client.serverHost = "server1.gameclient.example";
		Client.serverPort = server.getLocalPort();
	}

	@AfterAll
	static void stopStandIn() throws Exception {
		server.close();
		Client.serverHost = savedHost;
		Client.serverPort = savedPort;
	}

	@Test
	void loginSucceedsSavesTheProfileAndTheSameNameIsRefusedWhileLoggedIn() throws Exception {
		String home = System.getProperty("user.home");
		Path tmp = Files.createTempDirectory("net");
		// The profile is written under user.home, so the test points it at a fresh directory and
		// restores it in finally.
		System.setProperty("user.home", tmp.toString());
		// Saving happens only when rememberProfile is set.
		LoginScreen.rememberProfile = true;
		Path saved = tmp.resolve(".solvonex/profile_settings.dat");
		Client first = new Client(), second = new Client();
		try {
			first.login("alice", "secret", false);
			assertTrue(first.loggedIn);
			assertTrue(first.gameSocket.isConnected());
			assertTrue(ProfileSettings.isSavedName("alice"));
			assertTrue(Files.size(saved) > 0);

			// With the file gone, its absence after the second attempt shows that the refused
			// login saved nothing.
			Files.delete(saved);
			second.login("alice", "other", false);
		} finally {
			LoginScreen.rememberProfile = false;
			System.setProperty("user.home", home);
		}
		assertFalse(Files.exists(saved));
		assertFalse(second.loggedIn);
		assertEquals("Your account is already logged in.", second.loginMessage1);
		assertEquals("Log out of the other session first.", second.loginMessage2);
		// A refused login leaves no game socket.
		assertTrue(second.gameSocket == null);

		// once the first session ends the name may log in again
		first.gameSocket.close();
		for (int i = 0; i < 50 && !second.loggedIn; i++) {
			Thread.sleep(40);
			second.login("alice", "other", true);
		}
		assertTrue(second.loggedIn);
		second.gameSocket.close();
	}

	@Test
	void emptyFieldsAreNotSentAndOtherRefusalsShowTheirMessage() {
		Client client = new Client();
		// An empty name or password only sets the prompt message and never logs in.
		client.login("", "secret", false);
		assertEquals("Please enter your username and password.", client.loginMessage2);
		client.loginMessage2 = null;
		client.login("bob", "", false);
		assertEquals("Please enter your username and password.", client.loginMessage2);
		assertFalse(client.loggedIn);
		// a name longer than the login screen's 12 characters: the server answers Client.INVALID
		client.login("thirteenchars", "secret", false);
		assertFalse(client.loggedIn);
		assertEquals("The server refused the login.", client.loginMessage1);
		assertEquals("Please try again.", client.loginMessage2);
	}

	@Test
	void statusFollowsTheServerAndLoginFailsWhenItIsGone() throws Exception {
		// A separate server, so closing it leaves the class's server running.
		ServerSocket other = GameServerStandIn.start(0);
		int port = other.getLocalPort();
		// probe records whether the port accepts connections in Client.serverOnline.
		ServerProbe.probe(Client.serverHost, port);
		assertTrue(Client.serverOnline);

		other.close();
		// The socket stops listening once the stand-in's accept thread has left accept, a moment
		// after close returns.
		ServerProbe.probe(Client.serverHost, port);
		// Probes every 20 ms for up to 5 seconds until the closed socket stops accepting.
		for (long end = System.currentTimeMillis() + 5000; Client.serverOnline && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
			ServerProbe.probe(Client.serverHost, port);
		}
		assertFalse(Client.serverOnline);

		int old = Client.serverPort;
		// The login targets the closed port; the old port is restored in finally.
		Client.serverPort = port;
		Client client = new Client();
		try {
			client.login("carol", "secret", false);
		} finally {
			Client.serverPort = old;
		}
		assertFalse(client.loggedIn);
		assertEquals("Error connecting to server.", client.loginMessage1);
		assertEquals("The server may be offline.", client.loginMessage2);
	}
}
