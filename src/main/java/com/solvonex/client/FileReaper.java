package com.solvonex.client;

/**
 * FileDeletionTracker's reaper: deletes the file of each tracker whose marker was collected, until FileDeletionTracker.exitWhenFinished was
 * called and no trackers are left.
 */
public final class FileReaper extends Thread {

	private final FileDeletionTracker tracker;

	public FileReaper(FileDeletionTracker tracker) {
		super("File Reaper");
		this.tracker = tracker;
		setDaemon(true);
	}

	@Override
	public void run() {
		while (!tracker.exitRequested || tracker.trackers.size() > 0) {
			try {
				TrackedPath entry = (TrackedPath) tracker.queue.remove();
				tracker.trackers.remove(entry);
				entry.delete();
				tracker.trackedPaths.remove(entry.path);
				entry.clear();
			} catch (InterruptedException e) {
				// exitWhenFinished interrupts to make the loop test the exit condition again.
			}
		}
	}
}
