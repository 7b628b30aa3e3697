package com.solvonex.client;

import java.awt.Color;
import java.awt.Window;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Settings window that lays out one icon and one entry component per item in entries, plus a close
 * button, an OK button and an Esc checkbox.
 */
public final class LinksFrame extends JFrame {
	public static LinkedList<KeyBindButton> entries;
	public static boolean escapeClose = (Boolean) Settings.getOrDefault("escapeClose", false);
	
	public static void saveSettings() {
		for (KeyBindButton button : entries) {
			// Each entry is saved under the string form of its index, the same number used to
			// load its icon, with keyCode as the value.
			Settings.setAndSave(new StringBuilder().append(button.index).toString(), button.keyCode); 
		}
		Settings.setAndSave("escapeClose", escapeClose);
	}
	
	public static void updateAll() {
		for (KeyBindButton button : entries) {
			button.reset();
		}
		// Saving comes after every entry has been refreshed, so the stored values are the
		// refreshed ones.
		saveSettings();
	}

	public void reposition() {
		// Offsets are taken from the position of GameFrame.mainWindow. When Client.isFixedSize() is false the offset
		// is half of Client.canvasWidth minus 356 (for example 765 gives 26) and half of Client.canvasHeight minus
		// 267.
		this.setLocation(GameFrame.mainWindow.getX() + (Client.isFixedSize() ? 17 : (Client.canvasWidth / 2) - 356), GameFrame.mainWindow.getGameAreaY() + (Client.isFixedSize() ? 15 : (Client.canvasHeight / 2) - 267));
	}
	
	/**
	 * If the frame is in standalone mode or not.
	 */
	private static boolean runningStandalone = false;

	/**
	 * The main method which only executes when we're running the frame as
	 * standalone.
	 * 
	 * @param args
	 *            The array of strings passed.
	 */
	public static void main(String[] args) {
		runningStandalone = true;
		new LinksFrame().setVisible(true);
	}

	public LinksFrame() {
		// This setup runs before resetEntries and before any image is loaded through Sprite below.
		if(runningStandalone) {
			Sprite.loadSprites();
		}
		if(!runningStandalone) {
			GameFrame.getClient().prepareKeyBindings();
		}
		
		// Replaces the shared static list, so the layout loop below reads a fresh KeyBindList rather than
		// entries left by an earlier frame.
		resetEntries();
		// A look-and-feel failure is only printed; the frame is still built with whatever look and
		// feel is current.
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (ClassNotFoundException | InstantiationException | UnsupportedLookAndFeelException
				| IllegalAccessException e) {
			e.printStackTrace();
		}
		setType(Window.Type.UTILITY);
		setUndecorated(true);
		setResizable(false);
		setSize(502, 300);
		setDefaultCloseOperation(runningStandalone ? javax.swing.JFrame.EXIT_ON_CLOSE : javax.swing.JFrame.DISPOSE_ON_CLOSE);
		setContentPane(new JLabel(new ImageIcon(Sprite.getSprite(880).toImage())));
		// With no layout manager, every child added below needs explicit setBounds.
		getContentPane().setLayout(null);

		JButton btnClose = new JButton();
		btnClose.setFocusPainted(false);
		btnClose.setBorder(BorderFactory.createEmptyBorder(2, 3, 2, 3));
		btnClose.setContentAreaFilled(false);
		btnClose.setIcon(new ImageIcon(Sprite.getSprite(996).toImage()));
		btnClose.setBounds(474, 7, 21, 21);
		btnClose.addActionListener(new KeyBindCloseListener(this));
		getContentPane().add(btnClose);

		int x = 10;
		int y = 35;
		int textX = x + 44;
		int textY = y + 12;
		int column = 0;
		// Five rows per column, rows 44 px apart and columns 160 px apart. For example, the sixth
		// entry gets its icon at (170, 35) and its component at (214, 47).
		for (KeyBindButton button : entries) {
			JLabel label = new JLabel(new ImageIcon(Sprite.getSprite(button.index).toImage()));
			button.init();
			// The wrap check runs before placement, so the entry at index 5 opens the second
			// column.
			if (column == 5) {
				x = x + 160;
				y = 35;
				textX = x + 44;
				textY = y + 12;
				column = 0;
			}
			label.setBounds(x, y, 44, 43);
			getContentPane().add(label);
			button.setBounds(textX, textY, 100, 20);
			getContentPane().add(button);
			textY += 44;
			y += 44;
			column++;
		}

		JButton btnOK = new JButton(new ImageIcon(Sprite.getSprite(902).toImage()));
		btnOK.setFocusPainted(false);
		btnOK.setBorder(BorderFactory.createEmptyBorder(2, 3, 2, 3));
		btnOK.setContentAreaFilled(false);
		btnOK.setPressedIcon(new ImageIcon(Sprite.getSprite(903).toImage()));
		btnOK.setBounds(335, 255, 150, 30);
		btnOK.addActionListener(new KeyBindOkListener(this));
		getContentPane().add(btnOK);
		
		JCheckBox chckbxEscapeClose = new JCheckBox("   Esc closes current interface", new ImageIcon(Sprite.getSprite(980).toImage()));
		chckbxEscapeClose.setFocusPainted(false);
		// Starts from the value loaded at class initialisation, or the last value assigned to
		// escapeClose.
		chckbxEscapeClose.setSelected(escapeClose);
		chckbxEscapeClose.setBorder(BorderFactory.createEmptyBorder(2, 3, 2, 3));
		chckbxEscapeClose.setContentAreaFilled(false);
		chckbxEscapeClose.setForeground(new Color(255, 138, 31));
		chckbxEscapeClose.setSelectedIcon(new ImageIcon(Sprite.getSprite(981).toImage()));
		chckbxEscapeClose.setBounds(15, 260, 300, 30);
		chckbxEscapeClose.addActionListener(new ToggleListener(this));
		getContentPane().add(chckbxEscapeClose);
	}
	
	public static void resetEntries() {
		entries = new KeyBindList();
	}
}
