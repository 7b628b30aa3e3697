/*
 * Drives the login screen through the client's own input handlers and loop tick. Each test resets
 * the settings file, the profile slots and the static client state, builds a Client with a
 * LoginScreen and draws it once. It then feeds key and mouse events, each followed by a cycle.
 * Results are read from client fields, the static Settings and ProfileSettings tables, and the
 * pixels of Client.loginBuffer.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.Set;

import javax.imageio.ImageIO;

import javax.swing.JPanel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class CoreLoginScreenTest
{
	Client client;
	LoginScreen screen;
	final JPanel source = new JPanel();
	/**
	 * Kept because CoreFixture.sprites points user.home at a temporary folder; it is put back
	 * after each test.
	 */
	final String userHome = System.getProperty("user.home");

	@BeforeEach
	void loginScreenDrawnOnce() throws Exception
	{
		CoreFixture.sprites();
		// Removing both files and reloading gives each test the default settings and no saved
		// profiles.
		new File(ClientPaths.cacheDir(), "profile_settings.dat").delete();
		new File(ClientPaths.cacheDir(), Settings.FILE_NAME).delete();
		Settings.settings.clear();
		Settings.load();
		ProfileSettings.slot1Name = ProfileSettings.slot1Value = "";
		ProfileSettings.slot2Name = ProfileSettings.slot2Value = "";
		ProfileSettings.slot3Name = ProfileSettings.slot3Value = "";
		LoginScreen.rememberProfile = false;
		LoginScreen.profilesLoaded = false;
		Client.animateBackground = false;
		// The buffer starts empty, and the cycle at the end of setup fills it; the pixel tests
		// then read it.
		Client.loginBuffer = null;
		client = new Client();
		Client.instance = client;
		client.boldFont = client.messageFont = client.smallFont = new BitmapFont(new Font("SansSerif", Font.PLAIN, 11));
		client.loginScreenReady = true;
		screen = client.loginScreen = new LoginScreen(client);
		client.cycle();
	}

	@AfterEach
	void restore()
	{
		Client.instance = null;
		Client.loginBuffer = null;
		Client.animateBackground = false;
		LoginScreen.rememberProfile = false;
		System.setProperty("user.home", userHome);
	}

	/** Keys as the window delivers them, then one tick of the loop. */
	void type(String keys)
	{
		for (char c : keys.toCharArray())
			client.keyTyped(new KeyEvent(source, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
		client.cycle();
	}

	/** A press at (x, y) of the game area, then one tick of the loop. */
	void click(int x, int y)
	{
		// The game-area point is shifted by 4 and 24 into window coordinates, the same offsets the
		// client takes back off.
		client.mousePressed(new MouseEvent(source, MouseEvent.MOUSE_PRESSED, 0, 0, x + 4, y + 24, 1, false));
		client.cycle();
	}

	@Test
	void typedKeysFillTheFocusedField()
	{
		// Backspace removes the x and the accented letter is not accepted. The tab moves focus to
		// the password field, which takes the rest.
		type("bobx\b!\u00e9\tsecret");
		assertEquals("bob!", client.username);
		assertEquals(1, client.focusedField);
		assertEquals("secret", client.password);
		click(290, 145); // the username box
		assertEquals(0, client.focusedField);
		assertEquals(-1, client.nextTypedKey(0));
	}

	@Test
	void fieldsAreCappedAndBackspaceStopsAtEmpty()
	{
		// The backspaces on an empty field do nothing, and the 16 letters are cut to the
		// 12-character username limit.
		type("\b\babcdefghijklmnop");
		assertEquals("abcdefghijkl", client.username);
		type("\r");
		assertEquals(1, client.focusedField);
		// The password keeps only the first 20 of the 24 digits.
		type("\b123456789012345678901234");
		assertEquals("12345678901234567890", client.password);
		click(290, 195); // the password box keeps the focus
		assertEquals(1, client.focusedField);
	}

	@Test
	void aProfileSlotFillsTheFieldsAndIsRemembered()
	{
		ProfileSettings.slot2Name = "alice";
		ProfileSettings.slot2Value = "pw";
		click(278 + 50, 218 + 5); // remember on
		assertTrue(LoginScreen.rememberProfile);
		// Clicking the second slot copies its name and password into the fields and, with remember
		// on, stores the slot number 2.
		click(379 + 5, 385 + 5);
		assertEquals("alice", client.username);
		assertEquals("pw", client.password);
		assertEquals(2, Settings.get("remember_profile"));
		click(303 + 5, 385 + 5); // an empty slot is ignored
		assertEquals("alice", client.username);
		click(278 + 50, 218 + 5); // remember off stores 0
		assertFalse(LoginScreen.rememberProfile);
		assertEquals(0, Settings.get("remember_profile"));
	}

	@Test
	void savedProfilesLoadApplyAndAreRemovedByTheirTab() throws Exception
	{
		LoginScreen.rememberProfile = true;
		ProfileSettings.saveProfile("ann", "one");
		ProfileSettings.saveProfile("bea", "two");
		// A name that differs only by case counts as already saved, so slot 3 stays empty below.
		ProfileSettings.saveProfile("ANN", "three"); // a saved name is not saved twice
		Set<PosixFilePermission> access = Files.getPosixFilePermissions(new File(ClientPaths.cacheDir(), "profile_settings.dat").toPath());
		// The profile file is not readable by group or others.
		assertFalse(access.contains(PosixFilePermission.GROUP_READ) || access.contains(PosixFilePermission.OTHERS_READ));
		ProfileSettings.slot1Name = ProfileSettings.slot2Name = ProfileSettings.slot3Name = "";
		Settings.setAndSave("remember_profile", 2);
		// With remember_profile at 2, loading the file fills the slots again and puts the second
		// slot into the fields.
		ProfileSettings.loadProfiles();
		assertEquals("ann", ProfileSettings.slot1Name);
		assertEquals("", ProfileSettings.slot3Name);
		assertEquals("bea", client.username);
		assertEquals("two", client.password);
		// Removing the first slot moves bea up into slot 1 and empties slot 2. Reloading after
		// clearing slot1Name shows the removal was written to the file.
		click(350 + 2, 375 + 2); // the first slot's tab
		assertEquals("bea", ProfileSettings.slot1Name);
		assertEquals("", ProfileSettings.slot2Name);
		ProfileSettings.slot1Name = "";
		ProfileSettings.loadProfiles();
		assertEquals("bea", ProfileSettings.slot1Name);
	}

	@Test
	void togglesFlipAndAreSaved()
	{
		click(282, 355); // snow
		assertEquals(true, Settings.get("display_snow"));
		assertTrue(Client.displaySnow);
		click(12, 485); // animate background
		assertTrue(Client.animateBackground);
		click(12, 485);
		assertFalse(Client.animateBackground);
		assertEquals(false, Settings.get("animate_bg"));
		Settings.settings.clear();
		Settings.load();
		assertEquals(true, Settings.get("display_snow"));
	}

	@Test
	void drawCentresTheFrameAndShowsTheCheckboxHover()
	{
		// The buffer is 765 pixels wide, so index y*765+x is the pixel at (x, y).
		int[] px = Client.loginBuffer.pixels;
		// sprite 997 is 420x360, so it spans x 172..591 and y 71..430
		assertEquals(0x2b2118, px[75 * 765 + 172]);
		assertEquals(0x2b2118, px[430 * 765 + 591]);
		assertEquals(0x808080, px[485 * 765 + 12]);
		client.mouseMoved(new MouseEvent(source, MouseEvent.MOUSE_MOVED, 0, 0, 12 + 4, 485 + 24, 0, false));
		client.cycle();
		// Hovering the animate-background checkbox lightens its grey from 0x808080 to 0xc0c0c0.
		assertEquals(0xc0c0c0, px[485 * 765 + 12]);
	}

	@Test
	void theStillBackgroundFromTheCacheIsDrawnWhileAnimationIsOff() throws Exception
	{
		BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
		image.setRGB(7, 7, 0x123456);
		File file = new File(ClientPaths.cacheDir(), "background.png");
		// An 8 by 8 image with one coloured corner pixel is placed in the cache as background.png.
		ImageIO.write(image, "png", file);
		try {
			Sprite.loadBackground();
			client.cycle();
			assertEquals(0x123456, Client.loginBuffer.pixels[7 * 765 + 7]);
		} finally {
			// The static sprite and the file are reset so that later tests draw without this
			// background.
			Sprite.backgroundSprite = null;
			file.delete();
		}
	}

	@Test
	void aDownloadThatIsNoImageLeavesTheBackgroundUnset() throws Exception
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = "not an image".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// Routing HTTP through the local server as a proxy makes the background download receive
		// the plain-text body.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		try {
			Sprite.loadBackground();
			assertNull(Sprite.backgroundSprite);
			assertFalse(new File(ClientPaths.cacheDir(), "background.png").exists());
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
	}
}
