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
	public static Client instance;

	/** Canvas width and height, and the source width and height copied into them. */
	public static int canvasWidth;
	public static int canvasHeight;
	public static int gameWidth = 765;
	public static int gameHeight = 503;

	/** Client clock: counts the loop's ticks. */
	public static int loopCycle;

	/** Animate the login background ("animate_bg"). */
	public static boolean animateBackground;

	/** World choice: server host, port, and the 0-based world index; world 1 until one is chosen. */
	public static String serverHost = "server1.gameclient.example";
	public static int serverPort = 43599;
	public static int worldIndex;

	/** Whether the chosen server answered the last status check. */
	public static boolean serverOnline;

	/** The two message lines of the login screen. */
	public String loginMessage1;
	public String loginMessage2;

	/** The login screen is ready to draw. */
	public boolean loginScreenReady;

	/** Mouse x and y. */
	public int mouseX;
	public int mouseY;

	/** Username, password and the focused field (0 = username, 1 = password). */
	public String username = "";
	public String password = "";
	public int focusedField;

	/** 1 on the frame of a click. */
	public int clickThisTick;

	/** Logged in. */
	public boolean loggedIn;

	// Map region: the loaded region, the camera, and the variables scene objects read.

	/** Current plane, and the loaded region's centre in 8-tile chunks. */
	public int plane;
	public int regionChunkX = -1;
	public int regionChunkY = -1;

	/** Camera x, y, z (world units, 128 per tile) and yaw and pitch (2048 per turn). */
	public int cameraX;
	public int cameraY;
	public int cameraZ;
	public int cameraYaw;
	public int cameraPitch;

	/** Variable (varp) values. */
	public int[] varpValues = new int[2000];

	/** bitMasks[n] masks the low n + 1 bits. */
	public static final int[] bitMasks = new int[32];

	static {
		for (int n = 0; n < 32; n++) {
			bitMasks[n] = (int) ((1L << n + 1) - 1);
		}
	}

	/** The map archive (a terrain and an object entry per 64x64 block) from the cache folder. */
	public Archive maps;

	/** The loaded region: tile flags, corner heights, a collision map per plane, and the scene. */
	public byte[][][] tileFlags = new byte[4][104][104];
	public int[][][] heights = new int[4][105][105];
	public CollisionMap[] planes;
	public Scene scene;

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
		maps = Archive.load(ClientPaths.cacheDir() + "maps.zip");
		Archive config = Archive.load(ClientPaths.cacheDir() + "config.zip");
		if (config != null) {
			VarpType.load(config);
			SceneryDefinition.load(config);
			ShapedFloor.load(config);
			BlendedFloor.load(config);
			AnimationSequence.load(config);
			Varbit.load(config);
			BodyKit.load(config);
			ItemDefinition.load(config);
			NpcDefinition.load(config);
			SpotAnimation.load(config);
		}
	}

	/**
	 * Loads the 104x104 tiles around chunk (x, y) (8 tiles a chunk, the chunk 6 chunks in from
	 * the corner): the terrain and objects of every 64x64 block they cover, built by MapRegionBuilder on the
	 * current plane. A tile's first index is its world x.
	 */
	public void loadRegion(int x, int y)
	{
		regionChunkX = x;
		regionChunkY = y;
		int baseX = (x - 6) * 8;
		int baseY = (y - 6) * 8;
		tileFlags = new byte[4][104][104];
		heights = new int[4][105][105];
		planes = new CollisionMap[4];
		for (int p = 0; p < 4; p++)
			planes[p] = new CollisionMap();
		scene = new Scene();
		MapRegionBuilder builder = new MapRegionBuilder(tileFlags, heights);
		MapRegionBuilder.visiblePlane = plane;
		for (int pass = 0; pass < 2; pass++) {
			for (int bx = baseX >> 6; bx <= baseX + 103 >> 6; bx++) {
				for (int by = baseY >> 6; by <= baseY + 103 >> 6; by++) {
					byte[] data = maps == null ? null : maps.getEntry((pass == 0 ? "m" : "l") + bx + "_" + by);
					if (data == null)
						continue;
					// MapRegionBuilder.decodeTerrain takes the second axis's base first; placeObjects the first axis's.
					if (pass == 0)
						builder.decodeTerrain(data, (by << 6) - baseY, (bx << 6) - baseX, baseX, baseY, planes);
					else
						builder.placeObjects((bx << 6) - baseX, planes, (by << 6) - baseY, scene, data);
				}
			}
		}
		builder.buildScene(planes, scene);
	}

	/**
	 * Adds one object at world tile (x, y) of the current plane to the loaded region (nothing
	 * when the tile is outside it). flags is its placement type (0..22, as MapRegionBuilder calls it) and
	 * rotation its rotation; its size comes from its definition.
	 */
	public void addObject(int x, int y, int id, int size, int flags, int rotation)
	{
		int first = x - (regionChunkX - 6) * 8;
		int second = y - (regionChunkY - 6) * 8;
		if (scene != null && first > 0 && first < 103 && second > 0 && second < 103)
			MapRegionBuilder.addObject(scene, rotation, second, flags, plane, planes[plane], heights, first, id, plane);
	}

	/** Sets the scene state (CameraPath: 1 once a region or plane change is in place). */
	public void setSceneState(int state)
	{
		sceneState = state;
	}

	/** Marks the scene as being replaced, before the camera path moves to another region. */
	public void markSceneReplacing()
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
			plane = cameraPath.plane;
			loadRegion(cameraPath.startX, cameraPath.startY);
		}
		cameraPath.step();
		if (scene != null && loginBuffer != null) {
			Graphics g = loginBuffer.image.getGraphics();
			scene.draw(g, 765, 503, plane, cameraX, cameraY, cameraYaw);
			g.dispose();
		}
	}

	// Entities: the on-demand requester, the appearance recolour tables, the local player, timed marks

	/** On-demand requester: reads requested files (type 1: animation frames) from the cache folder. */
	public static OnDemandFetcher onDemandFetcher = new OnDemandFetcher();

	/**
	 * Appearance recolour tables, one per colour slot (hair, torso, legs, feet, skin): [slot][0] is
	 * the colour the models are made in, [slot][i] the i-th choice. slot1ExtraColours recolours slot 1's second
	 * colour alongside it. Placeholder colours of the project's own: evenly spaced, a block of
	 * 1000 per slot, so that no slot's recolour catches another's.
	 */
	public static int[][] appearanceColours = {
		{1000, 1100, 1200, 1300, 1400, 1500, 1600, 1700, 1800, 1900},
		{2000, 2100, 2200, 2300, 2400, 2500, 2600, 2700, 2800, 2900},
		{3000, 3100, 3200, 3300, 3400, 3500, 3600, 3700, 3800, 3900},
		{4000, 4100, 4200, 4300, 4400, 4500},
		{5000, 5100, 5200, 5300, 5400, 5500, 5600, 5700}};
	public static int[] slot1ExtraColours = {6000, 6100, 6200, 6300, 6400, 6500, 6600, 6700, 6800, 6900};

	/** The local player. */
	public static WorldObject localPlayer = new WorldObject();

	/** Timed marks on entities: the amount's multiplier, and whether the mark's type is always the one given. */
	public static int markAmountMultiplier = 1;
	public static boolean keepGivenMarkType;

	// Satellite windows: world selector, key bindings, settings, screenshot

	/** The world selector, and the key-binding window while it is open. */
	public static LauncherFrame worldSelector;
	public static LinksFrame keyBindingsWindow;

	/** "Display Snow" and "Auto-add Reply" as the settings hold them. */
	public static boolean displaySnow;
	public static boolean autoAddReply;

	/** True while the game area has the fixed 765x503 size. */
	public static boolean isFixedSize()
	{
		return gameWidth == 765 && gameHeight == 503;
	}

	/** Before the world selector is built inside the client: its sprites must be loaded. */
	public void prepareWorldSelector()
	{
		if (Sprite.spriteData == null)
			Sprite.loadSprites();
	}

	/** Before the key-binding window is built inside the client: its sprites must be loaded. */
	public void prepareKeyBindings()
	{
		prepareWorldSelector();
	}

	/** Opens the key-binding window beside the main window. */
	public void openKeyBindings()
	{
		keyBindingsWindow = new LinksFrame();
		keyBindingsWindow.reposition();
		keyBindingsWindow.setVisible(true);
	}

	/** Re-reads the settings the settings window toggles. */
	public void reloadSettings()
	{
		displaySnow = (Boolean) Settings.get("display_snow");
		autoAddReply = (Boolean) Settings.get("auto_add_reply");
	}

	/** "Clear Cache": deletes the files of the cache folder (its subfolders stay). */
	public void clearCache()
	{
		for (java.io.File file : new java.io.File(ClientPaths.cacheDir()).listFiles())
			if (file.isFile())
				file.delete();
	}

	/** The screenshot folder: "screenshot_dir", or Screenshots in the cache folder when unset. */
	public static String screenshotDir()
	{
		String dir = (String) Settings.getOrDefault("screenshot_dir", "");
		return dir.length() > 0 ? dir : ClientPaths.cacheDir() + "Screenshots";
	}

	/** Saves the game area of the main window as a PNG in the screenshot folder. */
	public void takeScreenshot()
	{
		java.io.File dir = new java.io.File(screenshotDir());
		dir.mkdirs();
		java.awt.Point corner = GameFrame.mainWindow.getLocationOnScreen();
		try {
			java.awt.image.BufferedImage image = new java.awt.Robot().createScreenCapture(new java.awt.Rectangle(corner.x + 4, corner.y + 24, gameWidth, gameHeight));
			javax.imageio.ImageIO.write(image, "png", new java.io.File(dir, "screenshot-" + System.currentTimeMillis() + ".png"));
		} catch (java.awt.AWTException | IOException e) {
			e.printStackTrace();
		}
	}

	/** The tray icon's action: brings the main window back. */
	public void restoreWindow()
	{
		GameFrame.mainWindow.setState(java.awt.Frame.NORMAL);
		GameFrame.mainWindow.toFront();
	}

	// Interface components: the sprites and tables the interface builders read

	/** The sprites interface components take by index (InterfaceComponent.addClientSprite, InterfaceComponent.addConfigSprite): the sprite archive's. */
	public DrawableSprite[] interfaceSprites;

	public DrawableSprite[] getInterfaceSprites()
	{
		return interfaceSprites;
	}

	/**
	 * Sets up what the interface builders (InterfaceComponent) read: the component table, the sprite cache, the
	 * fonts (0 small, 1 bold) and the media archive (the config archive). Needs the fonts and
	 * the sprite archive loaded.
	 */
	public void setUpInterfaces()
	{
		interfaceSprites = Sprite.sprites;
		InterfaceComponent.components = new InterfaceComponent[50000];
		InterfaceComponent.spriteCache = new NodeCache(30);
		InterfaceComponent.defaultFonts = new BitmapFont[] { smallFont, boldFont };
		InterfaceComponent.mediaArchive = Archive.load(ClientPaths.cacheDir() + "config.zip");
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
	 * Logs in to the chosen world (serverHost, serverPort): the request holds the name and the machine
	 * identity, then the password as an RSA block. Answer OK logs in; anything else, or no
	 * connection, puts the reason in the two message lines. reconnect sends RECONNECT, else LOGIN.
	 * With "remember" on, a login saves the profile.
	 */
	public void login(String name, String password, boolean reconnect)
	{
		if (name.length() == 0 || password.length() == 0)
		{
			loginMessage1 = "";
			loginMessage2 = "Please enter your username and password.";
			return;
		}
		int response;
		Socket socket = new Socket();
		try
		{
			socket.connect(new InetSocketAddress(serverHost, serverPort), 5000);
			socket.setSoTimeout(10000);
			PacketBuffer secret = PacketBuffer.acquire();
			secret.writeString(password);
			secret.encryptRsaSelf();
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
			loggedIn = true;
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
			loginMessage1 = "Your account is already logged in.";
			loginMessage2 = "Log out of the other session first.";
		}
		else if (response == -1)
		{
			loginMessage1 = "Error connecting to server.";
			loginMessage2 = "The server may be offline.";
		}
		else
		{
			loginMessage1 = "The server refused the login.";
			loginMessage2 = "Please try again.";
		}
	}

	// Start, main window, loop, input, fonts, background and progress

	/** The main window's graphics, already moved to the game area's corner. */
	public Graphics gameGraphics;

	/** The login screen's 765x503 off-screen buffer. */
	public static ScreenBuffer loginBuffer;

	/** The client's fonts: bold, bold for the message lines, and small. */
	public BitmapFont boldFont;
	public BitmapFont messageFont;
	public BitmapFont smallFont;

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
		instance = this;
		Settings.load();
		animateBackground = (Boolean) Settings.get("animate_bg");
		GameFrame.mainWindow = new GameFrame(this, gameWidth, gameHeight);
		GameFrame.mainWindow.addMouseListener(this);
		GameFrame.mainWindow.addMouseMotionListener(this);
		GameFrame.mainWindow.addKeyListener(this);
		gameGraphics = GameFrame.mainWindow.getGraphics();
		boldFont = new BitmapFont(new Font("SansSerif", Font.BOLD, 13));
		messageFont = new BitmapFont(new Font("SansSerif", Font.BOLD, 12));
		smallFont = new BitmapFont(new Font("SansSerif", Font.PLAIN, 11));
		drawLoadingBar(0, "Unpacking sprites");
		Sprite.loadSprites();
		setUpInterfaces();
		Sprite.downloadBackground();
		loadMapData();
		reloadSettings();
		worldSelector = new LauncherFrame();
		GameFrame.mainWindow.initTrayIcon();
		loginScreen = new LoginScreen(this);
		loginScreenReady = true;
		new Thread(new MouseSampler(this)).start();
		// Server status every 2 s.
		Thread status = new Thread(new StatusLoop());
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
		loopCycle++;
		clickThisTick = clickPending;
		clickPending = 0;
		loginScreen.draw();
		loginScreen.handleInput();
	}

	/** Draws the loading progress: a bar filled to percent, with the text over it. */
	public void drawLoadingBar(int percent, String text)
	{
		Graphics g = gameGraphics;
		g.setColor(Color.black);
		g.fillRect(0, 0, gameWidth, gameHeight);
		// The box has the login button's size (208x36) and the login screen's red, a choice of
		// the project's own; the fill is 2 px a percent, so 100% fits inside.
		int x = gameWidth / 2 - 104;
		int y = gameHeight / 2 - 18;
		g.setColor(new Color(16711680));
		g.drawRect(x, y, 208, 36);
		g.fillRect(x + 2, y + 2, percent * 2, 33);
		g.setColor(Color.white);
		String line = text + " - " + percent + "%";
		FontMetrics metrics = g.getFontMetrics();
		g.drawString(line, gameWidth / 2 - metrics.stringWidth(line) / 2, y + 22);
	}

	/** Draws the login background, the still image while "Animate Background" is off. */
	public void drawLoginBackground()
	{
		if (!animateBackground && Sprite.backgroundSprite != null)
			Sprite.backgroundSprite.draw(0, 0);
		else if (animateBackground)
			drawAnimatedBackground();
	}

	/** The next typed key, or -1 when none is left. The argument is not used. */
	public int nextTypedKey(int unused)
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
		mouseX = e.getX() - 4;
		mouseY = e.getY() - 24;
		clickPending = 1;
	}

	public void mouseMoved(MouseEvent e)
	{
		mouseX = e.getX() - 4;
		mouseY = e.getY() - 24;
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
