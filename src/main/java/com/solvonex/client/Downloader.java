package com.solvonex.client;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Downloads files into the cache folder.
 */
public class Downloader
{
	/** Downloads url into ClientPaths.cacheDir() + fileName; a failure is printed and the old file kept. */
	public static void download(String url, String fileName)
	{
		try (InputStream in = new URL(url).openStream()) {
			Files.copy(in, Paths.get(ClientPaths.cacheDir() + fileName), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
