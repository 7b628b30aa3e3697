/*
 * Tests that FileDeletionTracker deletes a tracked file once its marker object is garbage
 * collected. When a strategy was given, it calls the strategy with the file instead. After
 * exitWhenFinished the reaper thread ends and further tracking is refused.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileDeletionTrackerTest {

	@Test
	void deletesTrackedFilesOnceTheirMarkersAreCollected(@TempDir File dir) throws Exception {
		File plain = new File(dir, "plain");
		File kept = new File(dir, "kept");
		assertTrue(plain.createNewFile() && kept.createNewFile());
		List<File> strategyCalls = new ArrayList<>();
		FileDeletionTracker tracker = new FileDeletionTracker();
		Object marker = new Object();
		tracker.track(plain, marker);
		// The strategy only records the file, so kept must survive while plain is deleted.
		tracker.trackPathWithStrategy(kept.getPath(), marker, strategyCalls::add);
		assertEquals(List.of(plain.getPath(), kept.getPath()), tracker.getTrackedPaths());
		assertEquals(2, tracker.getTrackCount());

		// Dropping the only reference to the marker and calling System.gc up to 200 times, 50 ms
		// apart, gives the reaper up to about 10 s to see both entries.
		marker = null;
		for (int i = 0; i < 200 && !tracker.getTrackedPaths().isEmpty(); i++) {
			System.gc();
			Thread.sleep(50);
		}
		assertEquals(0, tracker.getTrackCount());
		assertTrue(tracker.getTrackedPaths().isEmpty());
		assertFalse(plain.exists());
		assertTrue(kept.exists());
		assertEquals(List.of(kept), strategyCalls);

		tracker.exitWhenFinished();
		tracker.reaper.join(5000);
		assertFalse(tracker.reaper.isAlive());
		// After exitWhenFinished, trackPath throws IllegalStateException.
		assertThrows(IllegalStateException.class, () -> tracker.trackPath(kept.getPath(), new Object()));
	}

	@Test
	void nullPathsAreRefused() {
		FileDeletionTracker tracker = new FileDeletionTracker();
		assertThrows(NullPointerException.class, () -> tracker.track(null, new Object()));
		assertThrows(NullPointerException.class, () -> tracker.trackPath(null, new Object()));
		// Refused null paths leave no reaper thread started.
		assertNull(tracker.reaper);
	}
}
