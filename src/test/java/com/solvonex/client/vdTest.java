package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class vdTest {

	@Test
	void deletesTrackedFilesOnceTheirMarkersAreCollected(@TempDir File dir) throws Exception {
		File plain = new File(dir, "plain");
		File kept = new File(dir, "kept");
		assertTrue(plain.createNewFile() && kept.createNewFile());
		List<File> strategyCalls = new ArrayList<>();
		vd tracker = new vd();
		Object marker = new Object();
		tracker.void__7(plain, marker);
		tracker.float_(kept.getPath(), marker, strategyCalls::add);
		assertEquals(List.of(plain.getPath(), kept.getPath()), tracker.void__5());
		assertEquals(2, tracker.void__4());

		marker = null;
		for (int i = 0; i < 200 && !tracker.void__5().isEmpty(); i++) {
			System.gc();
			Thread.sleep(50);
		}
		assertEquals(0, tracker.void__4());
		assertTrue(tracker.void__5().isEmpty());
		assertFalse(plain.exists());
		assertTrue(kept.exists());
		assertEquals(List.of(kept), strategyCalls);

		tracker.void__2();
		tracker.byte_.join(5000);
		assertFalse(tracker.byte_.isAlive());
		assertThrows(IllegalStateException.class, () -> tracker.void_(kept.getPath(), new Object()));
	}

	@Test
	void nullPathsAreRefused() {
		vd tracker = new vd();
		assertThrows(NullPointerException.class, () -> tracker.void__7(null, new Object()));
		assertThrows(NullPointerException.class, () -> tracker.void_(null, new Object()));
		assertNull(tracker.byte_);
	}
}
