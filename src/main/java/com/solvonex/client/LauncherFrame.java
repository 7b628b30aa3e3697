/*
 * Builds the undecorated world-selection window and refreshes the player counts shown on it. The
 * static standalone flag, set only by main before construction, decides whether the constructor
 * loads sprites itself or asks the running client to prepare the selector, and whether closing
 * exits the process. The constructor lays out a background sprite and absolutely positioned
 * buttons, one close button and three world rows, each row carrying a label whose text is fetched
 * from a web service by fetchPlayerCount.
 */
package com.solvonex.client;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public final class LauncherFrame extends JFrame {
	private static boolean standalone;
	public JLabel world1Label;
	public JLabel world2Label;
	public JLabel world3Label;
	/**
	 * Evaluated once, when the class is initialised.
	 */
	public static boolean escapeClose = (Boolean) Settings.getOrDefault("escapeClose", false);
	/**
	 * Places the window 3 pixels right of the main window's left edge and 3 pixels above its
	 * game-area top.
	 */
	public void alignToMain() {
		this.setLocation(GameFrame.mainWindow.getX() + 3, GameFrame.mainWindow.getGameAreaY() - 3);
	}
	public static void main(final String[] args) {
		LauncherFrame.standalone = true;
		new LauncherFrame().setVisible(true);
	}
	public LauncherFrame() {
		if (LauncherFrame.standalone) {
			Sprite.loadSprites();
		}
		if (!LauncherFrame.standalone) {
			GameFrame.getClient().prepareWorldSelector();
		}
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (ClassNotFoundException | InstantiationException | UnsupportedLookAndFeelException
				| IllegalAccessException e) {
			e.printStackTrace();
		}
		this.setType(Window.Type.UTILITY);
		this.setUndecorated(true);
		this.setResizable(false);
		this.setSize(765, 503);
		// Standalone, closing ends the JVM; inside the client, it only disposes this window.
		this.setDefaultCloseOperation(LauncherFrame.standalone ? JFrame.EXIT_ON_CLOSE : JFrame.DISPOSE_ON_CLOSE);
		JLabel background = new JLabel(new ImageIcon(Sprite.getSprite(414).toImage()));
		background.setOpaque(true);
		this.setContentPane(background);
		// A null layout means every child below is placed by its own setBounds call.
		this.getContentPane().setLayout(null);
		// Asks Downloader to save the font file into the cache directory, then loads it from
		// there; on a format or read error the serif bold 16 fallback is used so the labels still
		// get a font.
		Downloader.download(
				"http://www.portal.example/excludecf/clientdata/runescape_bold_font.ttf",
				"runescape_bold_font.ttf");
		final File file = new File(
				ClientPaths.cacheDir() + "runescape_bold_font.ttf");
		Font rsFont = null;
		try {
			rsFont = Font.createFont(Font.TRUETYPE_FONT, file);
			rsFont = rsFont.deriveFont(Font.PLAIN, 16.0f);
			System.out.println("Successfully loaded RS font!");
		} catch (FontFormatException | IOException e) {
			e.printStackTrace();
			rsFont = new Font("serif", Font.BOLD, 16);
		}
		GraphicsEnvironment.getLocalGraphicsEnvironment().registerFont(rsFont);
		final JButton close = new JButton();
		close.setFocusPainted(false);
		close.setBorder(BorderFactory.createEmptyBorder(2, 3, 2, 3));
		close.setContentAreaFilled(false);
		close.setBounds(685, 55, 23, 23);
		close.addActionListener(new CloseButtonListener(this));
		this.getContentPane().add(close);
		// Rows are 22 pixels high at y 150, 172 and 194, so the three buttons touch; each label
		// sits at x 172 inside its button.
		this.world1Label = new JLabel(fetchPlayerCount(1));
		this.world1Label.setBounds(172, 1, 100, 22);
		this.world1Label.setFont(rsFont);
		this.world1Label.setForeground(Color.white);
		final JButton world1 = new JButton();
		world1.setLayout(null);
		world1.add(this.world1Label);
		world1.setFocusPainted(false);
		world1.setContentAreaFilled(false);
		world1.setIcon(new ImageIcon(Sprite.getSprite(416).toImage()));
		world1.setBounds(57, 150, 651, 22);
		world1.addMouseListener(new World1HoverListener(this, world1));
		world1.addActionListener(new ServerChoiceListener(this));
		this.getContentPane().add(world1);
		this.world2Label = new JLabel(fetchPlayerCount(2));
		this.world2Label.setBounds(172, 1, 100, 22);
		this.world2Label.setFont(rsFont);
		this.world2Label.setForeground(Color.white);
		final JButton world2 = new JButton();
		world2.setLayout(null);
		world2.add(this.world2Label);
		world2.setFocusPainted(false);
		world2.setContentAreaFilled(false);
		world2.setIcon(new ImageIcon(Sprite.getSprite(418).toImage()));
		world2.setBounds(57, 172, 651, 22);
		world2.addMouseListener(new IconHoverListener(this, world2));
		world2.addActionListener(new ServerSelectListener(this));
		this.getContentPane().add(world2);
		this.world3Label = new JLabel(fetchPlayerCount(3));
		this.world3Label.setBounds(172, 1, 100, 22);
		this.world3Label.setFont(rsFont);
		this.world3Label.setForeground(Color.white);
		final JButton world3 = new JButton();
		world3.setLayout(null);
		world3.add(this.world3Label);
		world3.setFocusPainted(false);
		world3.setContentAreaFilled(false);
		world3.setIcon(new ImageIcon(Sprite.getSprite(420).toImage()));
		world3.setBounds(57, 194, 651, 22);
		world3.addMouseListener(new World3HoverListener(this, world3));
		world3.addActionListener(new World3SelectListener(this));
		this.getContentPane().add(world3);
	}
	/**
	 * Returns the first line of the response for the given world, null if the response is empty,
	 * or "0" after any exception, so a failed fetch still leaves the label with text.
	 */
	private static final String fetchPlayerCount(final int world) {
		try (final BufferedReader in = new BufferedReader(new InputStreamReader(
				new URL("http://www.portal.example/excludecf/clientdata/playersize.php?world=" + world).openStream()))) {
			return in.readLine();
		} catch (Exception e) {
			e.printStackTrace();
			return "0";
		}
	}
	/**
	 * Makes three requests in turn on the calling thread and updates each label with its result.
	 */
	public void refreshCounts() {
		this.world1Label.setText(fetchPlayerCount(1));
		this.world2Label.setText(fetchPlayerCount(2));
		this.world3Label.setText(fetchPlayerCount(3));
	}
}
