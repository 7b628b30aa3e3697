/*
 * Holds client options in a shared table and persists them to a binary file in the cache
 * directory. DEFAULTS fixes the known keys, their file order and their starting values, and every
 * accessor except toggle ignores other keys. load fills the table from the file, or from DEFAULTS
 * when there is none, and each change through setAndSave, toggle or createDefaults rewrites the
 * whole file.
 */
package com.solvonex.client;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Hashtable;

public final class Settings {
	
	public static Hashtable<String, Object> settings = new Hashtable<String, Object>();
	public static Object[][] DEFAULTS = {
		{"username", ""},
		{"new_hp", true},
		{"new_hitmarks", true},
		{"hpModifier", 1},
		{"roofs_off", false},
		{"left_click_attack", false},
		{"split_pm", 0},
		{"display_ping", false},
		{"display_fps", false},
		{"display_snow", false},
		{"auto_add_reply", false},
		{"screenshot_dir", ""},
		{"fog", false},
		{"particles", false},
		{"prev_x_amount", 100},
		{"hd_textures", false},
		{"display_config", 900},
		{"display_orbs", true},
		{"ground_decor", true},
		{"hd_water", true},
		{"animate_bg", false},
		{"remember_profile", 0},
		{"shift_drop", false},
		{"combat_box", false},
		{"881", 112},
		{"898", 113},
		{"896", 114},
		{"906", 115},
		{"878", 116},
		{"908", 117},
		{"883", 118},
		{"876", 119},
		{"900", 120},
		{"904", 121},
		{"891", -1},
		{"990", 122},
		{"992", -1},
		{"994", -1},
		{"escapeClose", false}
	};
	public static final String FILE_NAME = "settings";
	
	public static void load() {
		try {
			if (!new File(ClientPaths.cacheDir() + FILE_NAME).exists()) {
				createDefaults();
				return;
			}
			try (RandomAccessFile raf = new RandomAccessFile(ClientPaths.cacheDir() + FILE_NAME, "rw")) {
				// The file holds a short entry count, then per entry a UTF key, a type byte (0
				// boolean, 1 int, 2 string) and the value.
				int length = raf.readShort();
				// On a count mismatch the table is reset and saved first, then each stored known
				// key is restored through setAndSave, which resaves the file once per entry.
				if (length != DEFAULTS.length) //Defaults changed
					createDefaults();
				for (int i = 0; i < length; i++) {
					String key = raf.readUTF();
					Object value = null;
					int type = raf.readByte();
					if (type == 0) //Boolean
						value = raf.readBoolean();
					else if (type == 1) //Integer
						value = raf.readInt();
					else if (type == 2) //String
						value = raf.readUTF();
					if (length == DEFAULTS.length)
						putIfKnown(key, value);
					else
						setAndSave(key, value);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			// Keys that a short or corrupt file did not reach keep their defaults.
			for (int i = 0; i < DEFAULTS.length; i++)
				settings.putIfAbsent((String) DEFAULTS[i][0], DEFAULTS[i][1]);
		}
	}
	
	public static boolean isKnownKey(String key) {
		for (int i = 0; i < DEFAULTS.length; i++) {
			// Matching ignores case, but table lookups are exact, so a differently cased key
			// passes here yet uses its own entry, which save never writes.
			if (((String) DEFAULTS[i][0]).equalsIgnoreCase(key))
				return true;
		}
		return false;
	}
	
	public static Object get(String key) {
		if (!isKnownKey(key))
			return null;
		return settings.get(key);
	}
	
	public static void save() {
		// Mode "rw" does not truncate, so bytes left after a shorter write stay, but load stops
		// after the counted entries and never reads them.
		try (RandomAccessFile raf = new RandomAccessFile(ClientPaths.cacheDir() + FILE_NAME, "rw")) {
			// Entries are written in DEFAULTS order. A key with no value falls back to its
			// default, so every known key is written and counted.
			raf.writeShort(DEFAULTS.length);
			for (int i = 0; i < DEFAULTS.length; i++) {
				String key = (String) DEFAULTS[i][0];
				Object value = settings.get(key);
				if (value == null)
					value = DEFAULTS[i][1];
				raf.writeUTF(key);
				if (value instanceof Boolean) {
					raf.writeByte(0);
					raf.writeBoolean((Boolean) value);
				} else if (value instanceof Integer) {
					raf.writeByte(1);
					raf.writeInt((Integer) value);
				} else if (value instanceof String) {
					raf.writeByte(2);
					raf.writeUTF((String) value);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void putIfKnown(String key, Object value) {
		if (!isKnownKey(key))
			return;
		settings.put(key, value);
	}
	
	/**
	 * Replaces every value in the table with its default, not only missing ones, then saves.
	 */
	public static void createDefaults() {
		System.out.println("Creating default settings.");
		for (int i = 0; i < DEFAULTS.length; i++) {
			putIfKnown((String) DEFAULTS[i][0], DEFAULTS[i][1]);
		}
		save();
	}
	
	public static void setAndSave(String key, Object value) {
		if (!isKnownKey(key))
			return;
		settings.remove(key);
		settings.put(key, value);
		save();
	}
	
	/**
	 * Only flips a value already stored as a Boolean; an absent or non-Boolean entry is left alone
	 * and nothing is saved.
	 */
	public static void toggle(String key) {
		if (settings.get(key) instanceof Boolean)
			setAndSave(key, !((Boolean) settings.get(key)));
	}

	/**
	 * Unlike get, falls back to defaultValue for a known key with no stored value as well.
	 */
	public static Object getOrDefault(String key, Object defaultValue) {
		if (!isKnownKey(key))
			return defaultValue;

		Object value = settings.get(key);
		if(value == null) {
			return defaultValue;
		}
		return value;
	}
}
