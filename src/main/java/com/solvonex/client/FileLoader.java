package com.solvonex.client;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * File reading.
 */
public class FileLoader
{
	/** Reads a whole file; null (after printing the error) when it can't be read. */
	public static byte[] readAll(String path)
	{
		try {
			return Files.readAllBytes(Paths.get(path));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
