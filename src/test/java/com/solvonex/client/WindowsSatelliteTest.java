/*
 * Drives the client's extra windows (world selector, key bindings, settings and screenshot)
 * through their real controls beside a shown main frame. Before each test the fixture points
 * user.home at a fresh folder, reloads settings, and builds a new Client and GameFrame. After each
 * test it disposes every window and restores the statics and system properties that tests change.
 * Event-queue effects are awaited with settle and until. Player counts come from a local HTTP
 * server reached through the proxy properties.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

/** The satellite windows as the client opens them (needs a display: the build runs under Xvfb). */
class WindowsSatelliteTest
{
	/**
	 * JUnit gives each test a new folder. It becomes user.home so that settings and cache files
	 * stay inside it.
	 */
	@TempDir
	Path home;

	private GameFrame main;

	/** What the tests change globally, restored after each. */
	private final String userHome = System.getProperty("user.home");
	/**
	 * These are read when JUnit creates the test instance, which by default happens once per test
	 * method and before any test changes them.
	 */
	private final String server = Client.serverHost;
	private final int port = Client.serverPort, world = Client.worldIndex;

	@BeforeEach
	void client() throws Exception
	{
		CoreFixture.sprites();
		// user.home must change before Settings.load. Clearing first drops entries that an earlier
		// test loaded into the shared map.
		System.setProperty("user.home", home.toString());
		Settings.settings.clear();
		Settings.load();
		Client.instance = new Client();
		// 765x503 is the game area; the screenshot test expects an image of exactly this size.
		main = new GameFrame(Client.instance, 765, 503);
		GameFrame.mainWindow = main;
		main.initTrayIcon();
		// Without a window manager the server may answer the early show late, with a 1x1 window.
		for (int i = 0; i < 20 && !(Client.isFixedSize() && main.getWidth() == 773 && main.getX() == 0); i++) {
			// The loop waits for an outer size of 773x531 at x 0 in fixed-size mode. Each round
			// reapplies the bounds and lets two event-queue passes run, giving up after 20 rounds.
			main.setBounds(0, 0, 773, 531);
			settle();
			settle();
		}
	}

	@AfterEach
	void close()
	{
		// Disposing every window keeps later searches of Window.getWindows from finding a frame
		// left over from this test.
		for (Window w : Window.getWindows())
			w.dispose();
		// These are set only by portal(); clearing them keeps later HTTP requests from going to a
		// stopped server.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		Client.instance = null;
		Client.worldSelector = null;
		Client.keyBindingsWindow = null;
		GameFrame.mainWindow = null;
		Client.serverHost = server;
		Client.serverPort = port;
		Client.worldIndex = world;
		// The settings test turns these on, so they are put back to false.
		Client.displaySnow = Client.autoAddReply = LinksFrame.escapeClose = false;
		System.setProperty("user.home", userHome);
	}

	/** The portal answers playersize.php?world=N with N * 7, reached as a proxy for www.portal.example. */
	private HttpServer portal() throws Exception
	{
		// Port 0 lets the system pick a free port, which is read back below for the proxy
		// property.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			// For example, the query "world=2" gives the body "14\n". A request without a query
			// gets 404 and, through the length -1, no body.
			byte[] body = query == null ? null : (Integer.parseInt(query.replace("world=", "")) * 7 + "\n").getBytes();
			exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
			if (body != null)
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			exchange.close();
		});
		server.start();
		// With these properties, plain-HTTP requests go to this server whatever host they name.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		return server;
	}

	@Test
	void aWorldChoiceSetsTheServerAndTheWorld() throws Exception
	{
		HttpServer server = portal();
		try {
			// The constructor already fetches the counts: world n shows n * 7. refreshCounts
			// fetches again and must give the same values.
			LauncherFrame selector = new LauncherFrame();
			assertEquals("7", selector.world1Label.getText());
			assertEquals("14", selector.world2Label.getText());
			assertEquals("21", selector.world3Label.getText());
			selector.refreshCounts();
			assertEquals("21", selector.world3Label.getText());
			Client.worldSelector = selector;
			selector.setVisible(true);
			// The fourth JButton picks world 2 on port 43594, and the selector then disposes
			// itself.
			buttons(selector, JButton.class).get(3).doClick();
			assertEquals("server1.gameclient.example", Client.serverHost);
			assertEquals(43594, Client.serverPort);
			assertEquals(2, Client.worldIndex);
			assertFalse(selector.isDisplayable());
			// The third JButton of a fresh selector picks world 1 on port 43592.
			buttons(new LauncherFrame(), JButton.class).get(2).doClick();
			assertEquals("europe1.game-server.example:43592:1", Client.serverHost + ":" + Client.serverPort + ":" + Client.worldIndex);
		} finally {
			server.stop(0);
		}
	}

	@Test
	void withoutThePortalEveryCountIsZero()
	{
		// No portal or proxy is set here, so every fetch fails and each label shows 0.
		LauncherFrame selector = new LauncherFrame();
		assertEquals("0", selector.world1Label.getText());
		assertEquals("0", selector.world3Label.getText());
	}

	@Test
	void theWorldSelectorStaysBesideTheMainWindow() throws Exception
	{
		Client.worldSelector = new LauncherFrame();
		Client.worldSelector.setVisible(true);
		// The move runs on the event thread. The selector follows it at 3 pixels right and 21
		// pixels down, and until waits for both to be delivered.
		SwingUtilities.invokeAndWait(() -> main.setLocation(40, 30));
		until(() -> main.getX() != 0 && Client.worldSelector.getX() == main.getX() + 3);
		assertEquals(main.getX() + 3, Client.worldSelector.getX());
		assertEquals(main.getY() + 24 - 3, Client.worldSelector.getY());
	}

	@Test
	void aRebindIsSavedAndReadBack() throws Exception
	{
		item("Key bindings").actionPerformed(null);
		LinksFrame keys = Client.keyBindingsWindow;
		assertTrue(keys.isVisible());
		// There are 14 binding buttons; the first stores its key under index 881 and starts out as
		// F1.
		assertEquals(14, LinksFrame.entries.size());
		KeyBindButton f1 = LinksFrame.entries.get(0);
		assertEquals(881, f1.index);
		assertEquals("F1", f1.getText());
		// The click puts the button into listening; the Q press then becomes its key and ends
		// listening.
		f1.doClick();
		assertTrue(f1.isSelected());
		SwingUtilities.invokeAndWait(() -> f1.dispatchEvent(new KeyEvent(f1, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_Q, 'q')));
		assertEquals("Q", f1.getText());
		assertFalse(f1.listening);
		// The first check box in the window is the escapeClose toggle.
		buttons(keys, JCheckBox.class).get(0).doClick();
		assertEquals(true, Settings.get("escapeClose"));
		// The OK button is found by its listener type, since its label is not used.
		buttons(keys, JButton.class).stream().filter(b -> b.getActionListeners()[0] instanceof KeyBindOkListener).findFirst().get().doClick();
		assertFalse(keys.isDisplayable());
		// Settings are cleared and loaded again, so the assertions see what OK saved, not what is
		// still held in the map.
		Settings.settings.clear();
		Settings.load();
		assertEquals(KeyEvent.VK_Q, new KeyBindList().get(0).keyCode);
		assertEquals(true, Settings.get("escapeClose"));
	}

	@Test
	void keysOnlyCountAfterAClickAndCloseDoesNotSave() throws Exception
	{
		Client.instance.openKeyBindings();
		KeyBindButton f2 = LinksFrame.entries.get(1);
		// A press before any click is ignored, so the button still reads F2.
		SwingUtilities.invokeAndWait(() -> f2.dispatchEvent(new KeyEvent(f2, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a')));
		assertEquals("F2", f2.getText());
		f2.doClick();
		// Losing focus ends listening without taking a key.
		for (java.awt.event.FocusListener l : f2.getFocusListeners())
			l.focusLost(new java.awt.event.FocusEvent(f2, java.awt.event.FocusEvent.FOCUS_LOST));
		assertFalse(f2.listening);
		// The code is changed only in memory. After Close, "898" still holds 113 (F2's key code),
		// and updateAll restores the button from settings.
		f2.keyCode = KeyEvent.VK_B;
		buttons(Client.keyBindingsWindow, JButton.class).stream().filter(b -> b.getActionListeners()[0] instanceof KeyBindCloseListener).findFirst().get().doClick();
		assertEquals(113, Settings.get("898"));
		LinksFrame.updateAll();
		assertEquals(113, f2.keyCode);
		assertEquals(-1, Settings.get("992"));
	}

	@Test
	void eachSettingsControlDoesWhatItSays() throws Exception
	{
		item("Settings").actionPerformed(null);
		SettingsFrame settings = (SettingsFrame) showing(SettingsFrame.class);
		JCheckBox snow = checkBox(settings, "Display Snow");
		assertFalse(snow.isSelected());
		// Each check box updates both the saved setting and the matching Client static at once.
		snow.doClick();
		assertEquals(true, Settings.get("display_snow"));
		assertTrue(Client.displaySnow);
		checkBox(settings, "Auto-add Reply").doClick();
		assertEquals(true, Settings.get("auto_add_reply"));
		assertTrue(Client.autoAddReply);

		File shots = home.resolve("shots").toFile();
		shots.mkdirs();
		// Opening the chooser blocks until it closes, so the click is posted to the event thread.
		// This thread then polls up to 100 times, every 50 ms, for a showing window that holds a
		// JFileChooser.
		SwingUtilities.invokeLater(() -> button(settings, "ScreenShot Dir").doClick());
		JFileChooser chooser = null;
		for (int i = 0; i < 100 && chooser == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows())
				if (w.isShowing() && !buttons(w, JFileChooser.class).isEmpty())
					chooser = buttons(w, JFileChooser.class).get(0);
		}
		JFileChooser picked = chooser;
		// Approving the selection on the event thread closes the dialog, and the choice reaches
		// settings later, hence the wait below.
		SwingUtilities.invokeAndWait(() -> {
			picked.setSelectedFile(shots);
			picked.approveSelection();
		});
		until(() -> shots.getPath().equals(Settings.get("screenshot_dir")));
		assertEquals(shots.getPath(), Settings.get("screenshot_dir"));
		assertEquals(shots.getPath(), Client.screenshotDir());

		// The Screenshots folder is created first so that the check shows Clear Cache removes the
		// settings file but keeps this folder.
		new File(ClientPaths.cacheDir() + "Screenshots").mkdirs();
		button(settings, "Clear Cache").doClick();
		assertFalse(new File(ClientPaths.cacheDir() + Settings.FILE_NAME).exists());
		assertTrue(new File(ClientPaths.cacheDir() + "Screenshots").isDirectory());

		button(settings, "Close/Save").doClick();
		assertFalse(settings.isDisplayable());
	}

	@Test
	void theScreenshotLinkSavesTheGameArea() throws Exception
	{
		// The saved image has the game area's 765x503 size, not the frame's outer 773x531.
		item("Screenshot").actionPerformed(null);
		File[] shots = new File(ClientPaths.cacheDir() + "Screenshots").listFiles();
		assertEquals(1, shots.length);
		assertEquals(765, ImageIO.read(shots[0]).getWidth());
		assertEquals(503, ImageIO.read(shots[0]).getHeight());
	}

	@Test
	void theMainWindowCarriesTheKeyBindingsAlong() throws Exception
	{
		Client.instance.openKeyBindings();
		// The key bindings window follows the main frame's iconify and deiconify events. It also
		// stays on top and sits 17 pixels right of the main frame.
		main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_ICONIFIED));
		assertEquals(Frame.ICONIFIED, Client.keyBindingsWindow.getState());
		main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_DEICONIFIED));
		assertEquals(Frame.NORMAL, Client.keyBindingsWindow.getState());
		assertTrue(Client.keyBindingsWindow.isAlwaysOnTop());
		assertEquals(main.getX() + 17, Client.keyBindingsWindow.getX());
		main.setState(Frame.ICONIFIED);
		// The tray action restores an iconified main frame to normal.
		new ClientActionListener(main).actionPerformed(null);
		assertEquals(Frame.NORMAL, main.getState());
	}

	/** The main window's control (its tray menu's item) with this label. */
	private ActionListener item(String label)
	{
		// The search takes the first listener of the first item whose label matches; a missing
		// label fails with that label in the message.
		PopupMenu menu = main.controls;
		for (int i = 0; i < menu.getItemCount(); i++) {
			MenuItem item = menu.getItem(i);
			if (item.getLabel().equals(label))
				return item.getActionListeners()[0];
		}
		throw new AssertionError(label);
	}

	private static Window showing(Class<?> type)
	{
		// Returns the first showing window of the type and fails if none is showing.
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isShowing())
				return w;
		throw new AssertionError(type);
	}

	private static JCheckBox checkBox(Container root, String text)
	{
		return buttons(root, JCheckBox.class).stream().filter(b -> b.getText().equals(text)).findFirst().get();
	}

	private static AbstractButton button(Container root, String text)
	{
		// Calling text.equals keeps buttons with a null label from throwing.
		return buttons(root, JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get();
	}

	/** Every component of the type under root, in the order they were added. */
	private static <T> List<T> buttons(Container root, Class<T> type)
	{
		// The search recurses into every container, so nested panels and a chooser's internals are
		// covered. A match that is itself a container is both added and searched.
		List<T> found = new ArrayList<>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(buttons((Container) c, type));
		}
		return found;
	}

	/** Waits (up to 5 s) until the event queue has brought the condition about. */
	private static void until(java.util.function.BooleanSupplier condition) throws Exception
	{
		// The condition is checked before each settle. On timeout the method returns quietly, so
		// the assertion that follows reports the failure.
		for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean() && System.currentTimeMillis() < end;)
			settle();
	}

	/** Lets the event queue deliver what is pending. */
	private static void settle() throws Exception
	{
		// The sleep gives the window system time to answer. invokeAndWait with an empty task
		// returns only after the events queued before it have run.
		Thread.sleep(100);
		SwingUtilities.invokeAndWait(() -> {
		});
	}
}
