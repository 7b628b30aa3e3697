package com.solvonex.client;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The game client: holds the client's state and runs its loop.
 */
public class Client implements Renderer, Runnable, MouseListener, MouseMotionListener, KeyListener
{
	/** The running client. */
	public static Client yE;

	/** Canvas width and height, and the source width and height copied into them. */
	public static int Ec;
	public static int mc;
	public static int byte__2 = 765;
	public static int H = 503;

	/** Client clock: counts the loop's ticks. */
	public static int OD;

	/** Animate the login background ("animate_bg"). */
	public static boolean pB;

	/** World choice: server host, port, and the 0-based world index; world 1 until one is chosen. */
	public static String ef = "server1.gameclient.example";
	public static int double_ = 43599;
	public static int K;

	/** Whether the chosen server answered the last status check. */
	public static boolean Je;

	/** The two message lines of the login screen. */
	public String wA;
	public String uc;

	/** The login screen is ready to draw. */
	public boolean yf;

	/** Mouse x and y. */
	public int this_;
	public int int_;

	/** Username, password and the focused field (0 = username, 1 = password). */
	public String yB = "";
	public String kD = "";
	public int return_;

	/** 1 on the frame of a click. */
	public int float_;

	/** Logged in. */
	public boolean mA;

	// Map region: the loaded region, the camera, and the variables scene objects read.

	/** Current plane, and the loaded region's centre in 8-tile chunks. */
	public int Wc;
	public int Ra = -1;
	public int da = -1;

	/** Camera x, y, z (world units, 128 per tile) and yaw and pitch (2048 per turn). */
	public int EA;
	public int c;
	public int Gd;
	public int Nf;
	public int zA;

	/** Variable (varp) values. */
	public int[] LE = new int[2000];

	/** gA[n] masks the low n + 1 bits. */
	public static final int[] gA = new int[32];

	static {
		for (int n = 0; n < 32; n++) {
			gA[n] = (int) ((1L << n + 1) - 1);
		}
	}

	/** The map archive (a terrain and an object entry per 64x64 block) from the cache folder. */
	public Archive maps;

	/** The loaded region: tile flags, corner heights, a collision map per plane, and the scene. */
	public byte[][][] tileFlags = new byte[4][104][104];
	public int[][][] heights = new int[4][105][105];
	public di[] planes;
	public cn scene;

	/** 1 once a region or plane change is in place, 0 while the camera path replaces it. */
	public int sceneState;

	/** The camera path of the animated login background. */
	public CameraPath cameraPath;

	/**
	 * Loads the config tables (varps, objects, floors, sequences, varbits, kits, items, NPCs,
	 * spot animations) and the map archive from the cache folder, allocates the animation frame
	 * table, and joins the scene objects to this client.
	 */
	public void loadMapData()
	{
		AnimatedOverlay.client = this;
		ObjectDefinition.allocate(5000);
		maps = Archive.load(pi.case_() + "maps.zip");
		Archive config = Archive.load(pi.case_() + "config.zip");
		if (config != null) {
			vf.void__3(config);
			tm.load(config);
			kh.load(config);
			ck.load(config);
			yg.load(config);
			ke.load(config);
			ql.load(config);
			ItemDefinition.load(config);
			od.load(config);
			co.load(config);
		}
	}

	/**
	 * Loads the 104x104 tiles around chunk (x, y) (8 tiles a chunk, the chunk 6 chunks in from
	 * the corner): the terrain and objects of every 64x64 block they cover, built by th on the
	 * current plane. A tile's first index is its world x.
	 */
	public void do__5(int x, int y)
	{
		Ra = x;
		da = y;
		int baseX = (x - 6) * 8;
		int baseY = (y - 6) * 8;
		tileFlags = new byte[4][104][104];
		heights = new int[4][105][105];
		planes = new di[4];
		for (int p = 0; p < 4; p++)
			planes[p] = new di();
		scene = new cn();
		th builder = new th(tileFlags, heights);
		th.for_ = Wc;
		for (int pass = 0; pass < 2; pass++) {
			for (int bx = baseX >> 6; bx <= baseX + 103 >> 6; bx++) {
				for (int by = baseY >> 6; by <= baseY + 103 >> 6; by++) {
					byte[] data = maps == null ? null : maps.getEntry((pass == 0 ? "m" : "l") + bx + "_" + by);
					if (data == null)
						continue;
					// th.void__2 takes the second axis's base first; void__5 the first axis's.
					if (pass == 0)
						builder.void__2(data, (by << 6) - baseY, (bx << 6) - baseX, baseX, baseY, planes);
					else
						builder.void__5((bx << 6) - baseX, planes, (by << 6) - baseY, scene, data);
				}
			}
		}
		builder.void__15(planes, scene);
	}

	/**
	 * Adds one object at world tile (x, y) of the current plane to the loaded region (nothing
	 * when the tile is outside it). flags is its placement type (0..22, as th calls it) and
	 * rotation its rotation; its size comes from its definition.
	 */
	public void float__20(int x, int y, int id, int size, int flags, int rotation)
	{
		int first = x - (Ra - 6) * 8;
		int second = y - (da - 6) * 8;
		if (scene != null && first > 0 && first < 103 && second > 0 && second < 103)
			th.void__9(scene, rotation, second, flags, Wc, planes[Wc], heights, first, id, Wc);
	}

	/** Sets the scene state (CameraPath: 1 once a region or plane change is in place). */
	public void byte_(int state)
	{
		sceneState = state;
	}

	/** Marks the scene as being replaced, before the camera path moves to another region. */
	public void class__2()
	{
		sceneState = 0;
	}

	/**
	 * With "Animate Background" on: moves the camera one step along its path (loading the
	 * regions it passes) and draws the scene from above into the login screen's buffer.
	 */
	public void drawAnimatedBackground()
	{
		if (cameraPath == null) {
			if (maps == null)
				loadMapData();
			cameraPath = new CameraPath(this);
			Wc = cameraPath.plane;
			do__5(cameraPath.startX, cameraPath.startY);
		}
		cameraPath.step();
		if (scene != null && ua != null) {
			Graphics g = ua.image.getGraphics();
			scene.draw(g, 765, 503, Wc, EA, c, Nf);
			g.dispose();
		}
	}

	// Entities: the on-demand requester, the appearance recolour tables, the local player, timed marks

	/** On-demand requester: reads requested files (type 1: animation frames) from the cache folder. */
	public static OnDemandFetcher zb = new OnDemandFetcher();

	/**
	 * Appearance recolour tables, one per colour slot (hair, torso, legs, feet, skin): [slot][0] is
	 * the colour the models are made in, [slot][i] the i-th choice. TA recolours slot 1's second
	 * colour alongside it. Placeholder colours of the project's own: evenly spaced, a block of
	 * 1000 per slot, so that no slot's recolour catches another's.
	 */
	public static int[][] try__2 = {
		{1000, 1100, 1200, 1300, 1400, 1500, 1600, 1700, 1800, 1900},
		{2000, 2100, 2200, 2300, 2400, 2500, 2600, 2700, 2800, 2900},
		{3000, 3100, 3200, 3300, 3400, 3500, 3600, 3700, 3800, 3900},
		{4000, 4100, 4200, 4300, 4400, 4500},
		{5000, 5100, 5200, 5300, 5400, 5500, 5600, 5700}};
	public static int[] TA = {6000, 6100, 6200, 6300, 6400, 6500, 6600, 6700, 6800, 6900};

	/** The local player. */
	public static WorldObject IC = new WorldObject();

	/** Timed marks on entities: the amount's multiplier, and whether the mark's type is always the one given. */
	public static int Oa = 1;
	public static boolean ME;

	// Satellite windows: world selector, key bindings, settings, screenshot

	/** The world selector, and the key-binding window while it is open. */
	public static LauncherFrame while_;
	public static LinksFrame SA;

	/** "Display Snow" and "Auto-add Reply" as the settings hold them. */
	public static boolean displaySnow;
	public static boolean autoAddReply;

	/** True while the game area has the fixed 765x503 size. */
	public static boolean true_()
	{
		return byte__2 == 765 && H == 503;
	}

	/** Before the world selector is built inside the client: its sprites must be loaded. */
	public void break_()
	{
		if (Sprite.spriteData == null)
			Sprite.loadSprites();
	}

	/** Before the key-binding window is built inside the client: its sprites must be loaded. */
	public void enum_()
	{
		break_();
	}

	/** Opens the key-binding window beside the main window. */
	public void openKeyBindings()
	{
		SA = new LinksFrame();
		SA.reposition();
		SA.setVisible(true);
	}

	/** Re-reads the settings the settings window toggles. */
	public void void__71()
	{
		displaySnow = (Boolean) Settings.get("display_snow");
		autoAddReply = (Boolean) Settings.get("auto_add_reply");
	}

	/** "Clear Cache": deletes the files of the cache folder (its subfolders stay). */
	public void static_()
	{
		for (java.io.File file : new java.io.File(pi.case_()).listFiles())
			if (file.isFile())
				file.delete();
	}

	/** The screenshot folder: "screenshot_dir", or Screenshots in the cache folder when unset. */
	public static String screenshotDir()
	{
		String dir = (String) Settings.getOrDefault("screenshot_dir", "");
		return dir.length() > 0 ? dir : pi.case_() + "Screenshots";
	}

	/** Saves the game area of the main window as a PNG in the screenshot folder. */
	public void UA()
	{
		java.io.File dir = new java.io.File(screenshotDir());
		dir.mkdirs();
		java.awt.Point corner = GameFrame.try_.getLocationOnScreen();
		try {
			java.awt.image.BufferedImage image = new java.awt.Robot().createScreenCapture(new java.awt.Rectangle(corner.x + 4, corner.y + 24, byte__2, H));
			javax.imageio.ImageIO.write(image, "png", new java.io.File(dir, "screenshot-" + System.currentTimeMillis() + ".png"));
		} catch (java.awt.AWTException | IOException e) {
			e.printStackTrace();
		}
	}

	/** The tray icon's action: brings the main window back. */
	public void Y()
	{
		GameFrame.try_.setState(java.awt.Frame.NORMAL);
		GameFrame.try_.toFront();
	}

	// Interface components: the sprites and tables the interface builders read

	/** The sprites interface components take by index (InterfaceComponent.addClientSprite, InterfaceComponent.addConfigSprite): the sprite archive's. */
	public ld[] E;

	public ld[] void__60()
	{
		return E;
	}

	/**
	 * Sets up what the interface builders (InterfaceComponent) read: the component table, the sprite cache, the
	 * fonts (0 small, 1 bold) and the media archive (the config archive). Needs the fonts and
	 * the sprite archive loaded.
	 */
	public void setUpInterfaces()
	{
		E = Sprite.sprites;
		InterfaceComponent.components = new InterfaceComponent[50000];
		InterfaceComponent.spriteCache = new NodeCache(30);
		InterfaceComponent.defaultFonts = new BitmapFont[] { Dd, Me };
		InterfaceComponent.mediaArchive = Archive.load(pi.case_() + "config.zip");
	}

	// Login: the game-server connection, the login request's codes, and the login

	/** The connection to the game server while logged in. */
	public Socket gameSocket;

	/**
	 * The login request's opcodes and the server's answers (the stand-in uses them too); plain
	 * values of the project's own. An answer of -1 means no connection or no answer.
	 */
	public static final int LOGIN = 1, RECONNECT = 2;
	public static final int OK = 1, INVALID = 2, ALREADY_ONLINE = 3;

	/**
	 * Logs in to the chosen world (ef, double_): the request holds the name and the machine
	 * identity, then the password as an RSA block. Answer OK logs in; anything else, or no
	 * connection, puts the reason in the two message lines. reconnect sends RECONNECT, else LOGIN.
	 * With "remember" on, a login saves the profile.
	 */
	public void void__21(String name, String password, boolean reconnect)
	{
		if (name.length() == 0 || password.length() == 0)
		{
			wA = "";
			uc = "Please enter your username and password.";
			return;
		}
		int response;
		Socket socket = new Socket();
		try
		{
			socket.connect(new InetSocketAddress(ef, double_), 5000);
			socket.setSoTimeout(10000);
			PacketBuffer secret = PacketBuffer.acquire();
			secret.writeString(password);
			secret.encodeSelf();
			PacketBuffer body = PacketBuffer.acquire();
			body.writeString(name);
			body.writeString(HardwareId.getHardwareId());
			body.writeBytes(secret.data, secret.offset, 0);
			PacketBuffer request = PacketBuffer.acquire();
			request.writeByte(reconnect ? RECONNECT : LOGIN);
			request.writeShort(body.offset);
			request.writeBytes(body.data, body.offset, 0);
			socket.getOutputStream().write(request.data, 0, request.offset);
			response = socket.getInputStream().read();
			if (response == OK && LoginScreen.rememberProfile)
			{
				ProfileSettings.saveProfile(name, password);
			}
		}
		catch (Exception e)
		{
			response = -1;
		}
		if (response == OK)
		{
			gameSocket = socket;
			mA = true;
			return;
		}
		try
		{
			socket.close();
		}
		catch (IOException e)
		{
		}
		if (response == ALREADY_ONLINE)
		{
			wA = "Your account is already logged in.";
			uc = "Log out of the other session first.";
		}
		else if (response == -1)
		{
			wA = "Error connecting to server.";
			uc = "The server may be offline.";
		}
		else
		{
			wA = "The server refused the login.";
			uc = "Please try again.";
		}
	}

	// Start, main window, loop, input, fonts, background and progress

	/** The main window's graphics, already moved to the game area's corner. */
	public Graphics catch_;

	/** The login screen's 765x503 off-screen buffer. */
	public static kx ua;

	/** The client's fonts: bold, bold for the message lines, and small. */
	public BitmapFont Me;
	public BitmapFont zc;
	public BitmapFont Dd;

	/** The login screen, drawn and fed the input every tick. */
	public LoginScreen loginScreen;

	/** A click not yet handed to the loop, and the typed keys not yet read (a ring of 128). */
	private int clickPending;
	private final int[] keyQueue = new int[128];
	private int keyRead;
	private int keyWrite;

	/**
	 * Starts the client: settings, the main window with a 765x503 game area, fonts, the sprite
	 * archive (progress shown), the login background, the mouse sampler and the loop.
	 */
	public void startClient()
	{
		yE = this;
		Settings.load();
		pB = (Boolean) Settings.get("animate_bg");
		GameFrame.try_ = new GameFrame(this, byte__2, H);
		GameFrame.try_.addMouseListener(this);
		GameFrame.try_.addMouseMotionListener(this);
		GameFrame.try_.addKeyListener(this);
		catch_ = GameFrame.try_.getGraphics();
		Me = new BitmapFont(new Font("SansSerif", Font.BOLD, 13));
		zc = new BitmapFont(new Font("SansSerif", Font.BOLD, 12));
		Dd = new BitmapFont(new Font("SansSerif", Font.PLAIN, 11));
		float__2(0, "Unpacking sprites");
		Sprite.loadSprites();
		setUpInterfaces();
		Sprite.downloadBackground();
		loadMapData();
		void__71();
		while_ = new LauncherFrame();
		GameFrame.try_.initTrayIcon();
		loginScreen = new LoginScreen(this);
		yf = true;
		new Thread(new MouseSampler(this)).start();
		// Server status every 2 s.
		Thread status = new Thread(new uw());
		status.setDaemon(true);
		status.start();
		new Thread(this).start();
	}

	/** The loop: one tick every 20 ms. */
	public void run()
	{
		for (;;) {
			cycle();
			try {
				Thread.sleep(20L);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** One tick: the clock advances, and the login screen is drawn and gets the click of this tick. */
	public void cycle()
	{
		OD++;
		float_ = clickPending;
		clickPending = 0;
		loginScreen.draw();
		loginScreen.handleInput();
	}

	/** Draws the loading progress: a bar filled to percent, with the text over it. */
	public void float__2(int percent, String text)
	{
		Graphics g = catch_;
		g.setColor(Color.black);
		g.fillRect(0, 0, byte__2, H);
		// The box has the login button's size (208x36) and the login screen's red, a choice of
		// the project's own; the fill is 2 px a percent, so 100% fits inside.
		int x = byte__2 / 2 - 104;
		int y = H / 2 - 18;
		g.setColor(new Color(16711680));
		g.drawRect(x, y, 208, 36);
		g.fillRect(x + 2, y + 2, percent * 2, 33);
		g.setColor(Color.white);
		String line = text + " - " + percent + "%";
		FontMetrics metrics = g.getFontMetrics();
		g.drawString(line, byte__2 / 2 - metrics.stringWidth(line) / 2, y + 22);
	}

	/** Draws the login background, the still image while "Animate Background" is off. */
	public void if__3()
	{
		if (!pB && Sprite.backgroundSprite != null)
			Sprite.backgroundSprite.void__22(0, 0);
		else if (pB)
			drawAnimatedBackground();
	}

	/** The next typed key, or -1 when none is left. The argument is not used. */
	public int void__5(int unused)
	{
		synchronized (keyQueue) {
			if (keyRead == keyWrite)
				return -1;
			int key = keyQueue[keyRead];
			keyRead = (keyRead + 1) & 127;
			return key;
		}
	}

	public void keyTyped(KeyEvent e)
	{
		synchronized (keyQueue) {
			keyQueue[keyWrite] = e.getKeyChar();
			keyWrite = (keyWrite + 1) & 127;
		}
	}

	public void keyPressed(KeyEvent e)
	{
	}

	public void keyReleased(KeyEvent e)
	{
	}

	/** Mouse positions are taken in the game area, past the window's border and title bar. */
	public void mousePressed(MouseEvent e)
	{
		this_ = e.getX() - 4;
		int_ = e.getY() - 24;
		clickPending = 1;
	}

	public void mouseMoved(MouseEvent e)
	{
		this_ = e.getX() - 4;
		int_ = e.getY() - 24;
	}

	public void mouseDragged(MouseEvent e)
	{
		mouseMoved(e);
	}

	public void mouseReleased(MouseEvent e)
	{
	}

	public void mouseClicked(MouseEvent e)
	{
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
	}

	/** The loop redraws the game area every tick, so a repaint has nothing to add. */
	public void update(Graphics g)
	{
	}

	public void paint(Graphics g)
	{
	}
}
