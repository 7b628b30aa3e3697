package com.solvonex.client;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The client's on-demand requester (Client.onDemandFetcher): a requested file is read from the cache folder,
 * at <cache>/<type>/<id>.dat, and handed to its loader. Type 1 is an animation frame file.
 */
public final class OnDemandFetcher {
	// A file that is not there is skipped; the caller asks again later.
	public void request(int type, int id) {
		File file = new File(ClientPaths.cacheDir() + type + File.separator + id + ".dat");
		if (!file.isFile()) {
			return;
		}
		try {
			byte[] data = Files.readAllBytes(file.toPath());
			if (type == 1) {
				ObjectDefinition.load(id, data);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
