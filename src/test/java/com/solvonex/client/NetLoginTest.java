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
		savedHost = Client.ef;
		savedPort = Client.double_;
		server = GameServerStandIn.start(0);
		Client.ef = "server1.gameclient.example";
		Client.double_ = server.getLocalPort();
	}

	@AfterAll
	static void stopStandIn() throws Exception {
		server.close();
		Client.ef = savedHost;
		Client.double_ = savedPort;
	}

	@Test
	void loginSucceedsSavesTheProfileAndTheSameNameIsRefusedWhileLoggedIn() throws Exception {
		String home = System.getProperty("user.home");
		Path tmp = Files.createTempDirectory("net");
		System.setProperty("user.home", tmp.toString());
		LoginScreen.rememberProfile = true;
		Path saved = tmp.resolve(".solvonex/profile_settings.dat");
		Client first = new Client(), second = new Client();
		try {
			first.void__21("alice", "secret", false);
			assertTrue(first.mA);
			assertTrue(first.gameSocket.isConnected());
			assertTrue(ProfileSettings.isSavedName("alice"));
			assertTrue(Files.size(saved) > 0);

			Files.delete(saved);
			second.void__21("alice", "other", false);
		} finally {
			LoginScreen.rememberProfile = false;
			System.setProperty("user.home", home);
		}
		assertFalse(Files.exists(saved));
		assertFalse(second.mA);
		assertEquals("Your account is already logged in.", second.wA);
		assertEquals("Log out of the other session first.", second.uc);
		assertTrue(second.gameSocket == null);

		// once the first session ends the name may log in again
		first.gameSocket.close();
		for (int i = 0; i < 50 && !second.mA; i++) {
			Thread.sleep(40);
			second.void__21("alice", "other", true);
		}
		assertTrue(second.mA);
		second.gameSocket.close();
	}

	@Test
	void emptyFieldsAreNotSentAndOtherRefusalsShowTheirMessage() {
		Client client = new Client();
		client.void__21("", "secret", false);
		assertEquals("Please enter your username and password.", client.uc);
		client.uc = null;
		client.void__21("bob", "", false);
		assertEquals("Please enter your username and password.", client.uc);
		assertFalse(client.mA);
		// a name longer than the login screen's 12 characters: the server answers Client.INVALID
		client.void__21("thirteenchars", "secret", false);
		assertFalse(client.mA);
		assertEquals("The server refused the login.", client.wA);
		assertEquals("Please try again.", client.uc);
	}

	@Test
	void statusFollowsTheServerAndLoginFailsWhenItIsGone() throws Exception {
		ServerSocket other = GameServerStandIn.start(0);
		int port = other.getLocalPort();
		wr.void__4(Client.ef, port);
		assertTrue(Client.Je);

		other.close();
		// The socket stops listening once the stand-in's accept thread has left accept, a moment
		// after close returns.
		wr.void__4(Client.ef, port);
		for (long end = System.currentTimeMillis() + 5000; Client.Je && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
			wr.void__4(Client.ef, port);
		}
		assertFalse(Client.Je);

		int old = Client.double_;
		Client.double_ = port;
		Client client = new Client();
		try {
			client.void__21("carol", "secret", false);
		} finally {
			Client.double_ = old;
		}
		assertFalse(client.mA);
		assertEquals("Error connecting to server.", client.wA);
		assertEquals("The server may be offline.", client.uc);
	}
}
