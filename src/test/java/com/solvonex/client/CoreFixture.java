package com.solvonex.client;

import java.io.File;
import java.nio.file.Files;

/** Test fixture: a cache folder holding the placeholder sprite archive, loaded once. */
final class CoreFixture
{
	private static final File HOME = temporaryHome();

	private static File temporaryHome()
	{
		try {
			return Files.createTempDirectory("core-test-home").toFile();
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	/**
	 * Points the cache folder (ClientPaths.cacheDir()) at HOME (the caller restores user.home) and loads the
	 * placeholder archive into Sprite's tables unless they are loaded.
	 */
	static void sprites() throws Exception
	{
		System.setProperty("user.home", HOME.getPath());
		if (Sprite.spriteData != null)
			return;
		PlaceholderSprites.main(new String[] { ClientPaths.cacheDir(), Files.createTempDirectory("core-web").toString() });
		Sprite.loadSprites();
	}
}
