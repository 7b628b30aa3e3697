package com.solvonex.client;

/**
 * vd's reaper: deletes the file of each tracker whose marker was collected, until vd.void__2 was
 * called and no trackers are left.
 */
public final class md extends Thread {

	private final vd tracker;

	public md(vd tracker) {
		super("File Reaper");
		this.tracker = tracker;
		setDaemon(true);
	}

	@Override
	public void run() {
		while (!tracker.goto_ || tracker.case_.size() > 0) {
			try {
				ah entry = (ah) tracker.new_.remove();
				tracker.case_.remove(entry);
				entry.delete();
				tracker.super_.remove(entry.path);
				entry.clear();
			} catch (InterruptedException e) {
				// void__2 interrupts to make the loop test the exit condition again.
			}
		}
	}
}
