package com.solvonex.client;

import java.awt.AWTException;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.image.MemoryImageSource;

/**
 * Wraps the game canvas in a window whose 4-pixel border and 24-pixel title bar are kept out of
 * the renderer's coordinate space.
 */
public final class GameFrame extends Frame {

	private static final long serialVersionUID = 6411404177667816019L;
	private final Renderer renderer;

	/** The client's main window, which the satellite windows follow. */
	public static GameFrame mainWindow;

	/** Screen y of the game area (below the title bar). */
	public int getGameAreaY() {
		return getY() + 24;
	}

	/** The client that draws in the main window. */
	public static Client getClient() {
		return Client.instance;
	}

	/** A new window size (decorations included) gives the game area its new size. */
	public static void setGameAreaSize(int width, int height) {
		Client.gameWidth = width - 8;
		Client.gameHeight = height - 28;
	}

	@Override
	public Graphics getGraphics() {
		Graphics g = super.getGraphics();
		// shift drawing past the frame's border and title bar
		g.translate(4, 24);
		return g;
	}

	@Override
	public void update(Graphics g) {
		renderer.update(g);
	}

	public GameFrame(Renderer renderer, int width, int height) {
		this.renderer = renderer;
		setTitle(Text.title);
		// Adds the frame decorations so the drawable area stays width by height; 8 is two 4-pixel
		// borders and 28 is the 24-pixel top plus the 4-pixel bottom. Sized before it shows, so
		// that no window manager's first size (e.g. 1x1 under a bare X server) comes after this.
		setSize(width + 8, height + 28);
		setLocationRelativeTo(null);
		setVisible(true);
		toFront();
		setFocusTraversalKeysEnabled(false);
		addComponentListener(new ResizeListener(this));
		addComponentListener(new OverlayWindowListener(this));
		addWindowListener(new ClientWindowListener(this));
	}

	@Override
	public void paint(Graphics g) {
		renderer.paint(g);
	}
	
	public SystemTray systemTray;
	public TrayIcon trayIcon;
	public java.awt.PopupMenu controls;
	
	/**
	 * Gives up quietly, with no window or tray icon, when the sprite or its image is missing.
	 */
	public void initTrayIcon() {
		Sprite sprite = Sprite.spriteData[125];
		if(sprite == null) {
			System.out.println("Sprite is null for favIcon");
			return;
		}
		int width = sprite.getWidth();
		int height = sprite.getHeight();
		int[] pixels = sprite.getPixels();
		// Scan width equals the sprite width, so rows sit back to back in pixels.
		Image image = createImage(new MemoryImageSource(width, height, pixels, 0, width));
		if(image == null) {
			System.out.println("Image is null");
			return;
		}
		System.out.println("image not null");
		setIconImage(image);
		// The main window's controls: its satellite windows, the links and exit, in the tray
		// icon's menu; the icon's own action brings the window back.
		java.awt.PopupMenu menu = controls = new java.awt.PopupMenu();
		java.awt.MenuItem settings = new java.awt.MenuItem("Settings");
		settings.addActionListener(e -> new SettingsFrame().setVisible(true));
		menu.add(settings);
		java.awt.MenuItem keys = new java.awt.MenuItem("Key bindings");
		keys.addActionListener(e -> Client.instance.openKeyBindings());
		menu.add(keys);
		for (SocialLink link : SocialLink.values()) {
			java.awt.MenuItem item = new java.awt.MenuItem(link.displayName);
			item.addActionListener(new LinkActionListener(link));
			menu.add(item);
		}
		java.awt.MenuItem exit = new java.awt.MenuItem("Exit");
		exit.addActionListener(new ExitListener(this));
		menu.add(exit);
		if (!SystemTray.isSupported()) {
			System.out.println("No system tray");
			return;
		}
		trayIcon = new TrayIcon(image);
		trayIcon.addActionListener(new ClientActionListener(this));
		trayIcon.setPopupMenu(menu);
		systemTray = SystemTray.getSystemTray();
		try {
			systemTray.add(trayIcon);
			setVisible(true);
		} catch (AWTException e) {
			e.printStackTrace();
		}
	}
	
}
