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
		setVisible(true);
		toFront();
		// Adds the frame decorations so the drawable area stays width by height; 8 is two 4-pixel
		// borders and 28 is the 24-pixel top plus the 4-pixel bottom.
		setSize(width + 8, height + 28);
		setLocationRelativeTo(null);
		setFocusTraversalKeysEnabled(false);
	}

	@Override
	public void paint(Graphics g) {
		renderer.paint(g);
	}
	
	public SystemTray systemTray;
	public TrayIcon trayIcon;
	
	/**
	 * Gives up quietly, with no window or tray icon, when the sprite or its image is missing.
	 */
	public void initTrayIcon() {
		Sprite sprite = SpriteCache.getSprite(125);
		if(sprite == null) {
			System.out.println("Sprite is null for favIcon");
			return;
		}
		int width = sprite.width;
		int height = sprite.height;
		int[] pixels = sprite.pixels;
		// Scan width equals the sprite width, so rows sit back to back in pixels.
		Image image = createImage(new MemoryImageSource(width, height, pixels, 0, width));
		if(image == null) {
			System.out.println("Image is null");
			return;
		}
		System.out.println("image not null");
		setIconImage(image);
		trayIcon = new TrayIcon(image);
		systemTray = SystemTray.getSystemTray();
		try {
			systemTray.add(trayIcon);
			setVisible(true);
		} catch (AWTException e) {
			e.printStackTrace();
		}
	}
	
}
