/*
 * Checks that Settings values survive a save and reload in a fresh temporary home, and that saving
 * before any load still writes the full table. It also checks how unknown keys and non-boolean
 * toggles are handled.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CoreSettingsTest
{
	@TempDir
	Path home;

	final String userHome = System.getProperty("user.home");

	@BeforeEach
	void freshCache()
	{
		// Each test gets an empty cache under its own temporary home, and the in-memory table is
		// cleared so nothing carries over.
		System.setProperty("user.home", home.toString());
		Settings.settings.clear();
	}

	@AfterEach
	void restoreHome()
	{
		System.setProperty("user.home", userHome);
	}

	@Test
	void savedValuesComeBackOnTheNextLoad()
	{
		Settings.load(); // no file: the defaults are written
		// cacheDir ends in a separator, so plain concatenation gives the settings file path.
		assertTrue(new File(ClientPaths.cacheDir() + Settings.FILE_NAME).exists());
		Settings.setAndSave("animate_bg", true);
		Settings.setAndSave("screenshot_dir", "/tmp/shots");
		Settings.toggle("display_snow");
		Settings.settings.clear();
		Settings.load();
		assertEquals(true, Settings.get("animate_bg"));
		assertEquals("/tmp/shots", Settings.get("screenshot_dir"));
		assertEquals(true, Settings.get("display_snow"));
		assertEquals(0, Settings.get("remember_profile"));
	}

	@Test
	void aSaveBeforeLoadKeepsTheSavedValue() throws Exception
	{
		Settings.setAndSave("hpModifier", 3);
		try (RandomAccessFile raf = new RandomAccessFile(ClientPaths.cacheDir() + Settings.FILE_NAME, "r")) {
			// The file starts with the entry count as a short, equal to the number of defaults.
			assertEquals(Settings.DEFAULTS.length, raf.readShort());
		}
		Settings.settings.clear();
		Settings.load();
		assertEquals(3, Settings.get("hpModifier"));
		// Keys never set still come back with their defaults, new_hp here being true.
		assertEquals(true, Settings.get("new_hp"));
	}

	@Test
	void unknownKeysAndNonBooleansAreLeftAlone()
	{
		Settings.load();
		Settings.setAndSave("no_such_key", 1);
		assertNull(Settings.get("no_such_key"));
		assertEquals("x", Settings.getOrDefault("no_such_key", "x"));
		Settings.toggle("hpModifier");
		// Toggling the integer hpModifier leaves it at its value of 1.
		assertEquals(1, Settings.get("hpModifier"));
		Settings.settings.remove("fog");
		assertEquals(false, Settings.getOrDefault("fog", false));
		assertEquals(false, Settings.getOrDefault("FOG", false));
	}
}
