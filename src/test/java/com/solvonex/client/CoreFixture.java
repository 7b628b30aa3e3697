package com.solvonex.client;

import java.io.File;
import java.nio.file.Files;

/** Test fixture: a cache folder holding the placeholder sprite archive, loaded once. */
final class CoreFixture
{
	static final File HOME = temporaryHome();

	private static File temporaryHome()
	{
		try {
			return Files.createTempDirectory("core-test-home").toFile();
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	/** Points the cache folder (pi.case_()) at HOME. */
	static void home()
	{
		System.setProperty("user.home", HOME.getPath());
	}

	/** Loads the placeholder archive into Sprite's tables unless they are loaded. */
	static void sprites() throws Exception
	{
		home();
		if (Sprite.spriteData != null)
			return;
		PlaceholderSprites.main(new String[] { pi.case_(), Files.createTempDirectory("core-web").toString() });
		Sprite.loadSprites();
	}
}
