package com.solvonex.client;

import java.io.File;
import java.io.IOException;

public final class FileException extends IOException {

	private static final long serialVersionUID = 1L;

	public FileException(String message) {
		super(message);
	}

	public FileException() {
	}

	public FileException(File file) {
		super("File " + file + " exists");
	}
}
