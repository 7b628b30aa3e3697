package com.solvonex.client;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * An archive of named entries (a plain zip file), such as the config archive with "varp.dat" or
 * the map archive with a terrain and an object entry per 64x64 block.
 */
public final class Archive {

	private final Map<String, byte[]> entries = new HashMap<>();

	public Archive(byte[] data) throws IOException {
		try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(data))) {
			for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
				entries.put(entry.getName(), in.readAllBytes());
			}
		}
	}

	/**
	 * Reads the archive file at path, or returns null when it is missing or unreadable.
	 */
	public static Archive load(String path) {
		try {
			return new Archive(Files.readAllBytes(new File(path).toPath()));
		} catch (IOException e) {
			System.out.println("Unable to load archive: " + path);
			return null;
		}
	}

	/**
	 * Returns the bytes of the named entry, or null when the archive has none.
	 */
	public byte[] getEntry(String name) {
		return entries.get(name);
	}
}
