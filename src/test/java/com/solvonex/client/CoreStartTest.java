/*
 * Runs the client end to end in a separate JVM and checks on screen that the login frame appears.
 * A second test runs the mouse sampler on its own thread to check what it records and where it
 * stops counting.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CoreStartTest
{
	@TempDir
	Path home;

	/** The client started as the README starts it, in its own JVM (it runs until it is stopped). */
	@Test
	void theStartLoadsTheArchiveAndShowsTheLoginScreen() throws Exception
	{
		PlaceholderSprites.main(new String[] { home + "/.solvonex/", home + "/web" });
		File out = home.resolve("out.txt").toFile();
		// The child JVM gets the temporary home, the hosts file from stubs/hosts for name lookups,
		// and this test's class path; its output goes to out.txt.
		Process client = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Duser.home=" + home,
				"-Djdk.net.hosts.file=stubs/hosts", "-cp", System.getProperty("java.class.path"), "com.solvonex.client.ClientMain")
				.redirectErrorStream(true).redirectOutput(out).start();
		try {
			Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
			int framePixels = 0;
			// Polls up to 60 times at 500 ms, about 30 seconds, until at least 50000 screen pixels
			// have the frame colour. That is about a third of the 151200 pixels in the 420 by 360
			// frame.
			for (int tries = 0; tries < 60 && framePixels < 50000; tries++) {
				Thread.sleep(500);
				BufferedImage shot = new Robot().createScreenCapture(screen);
				framePixels = 0;
				for (int y = 0; y < shot.getHeight(); y++)
					for (int x = 0; x < shot.getWidth(); x++)
						if ((shot.getRGB(x, y) & 0xffffff) == 0x2b2118) // the login frame, sprite 997
							framePixels++;
			}
			assertTrue(framePixels >= 50000, "login frame pixels on screen: " + framePixels);
			assertTrue(Files.readString(out.toPath()).contains("Total loaded: 1221, vs. 1221"));
			assertTrue(new File(home.toFile(), ".solvonex/settings").exists());
		} finally {
			// The client runs until it is stopped, so it is killed and then awaited.
			client.destroyForcibly().waitFor();
		}
	}

	@Test
	void theMouseSamplerRecordsThePointerUntilItIsFull() throws Exception
	{
		Client client = new Client();
		// The window point (14, 34) is the game-area point (10, 10) once the 4 and 24 offsets are
		// removed.
		client.mouseMoved(new MouseEvent(new JPanel(), MouseEvent.MOUSE_MOVED, 0, 0, 14, 34, 0, false));
		MouseSampler sampler = new MouseSampler(client);
		Thread thread = new Thread(sampler);
		thread.start();
		waitFor(sampler, 2);
		sampler.running = false;
		thread.join();
		assertTrue(sampler.count >= 2);
		assertEquals(10, sampler.xPositions[1]);
		assertEquals(10, sampler.yPositions[1]);
		sampler.count = 499;
		sampler.running = true;
		thread = new Thread(sampler);
		thread.start();
		// Starting at 499, the sampler stops counting at 500, and the extra wait shows it does not
		// go past that.
		waitFor(sampler, 500);
		Thread.sleep(200);
		sampler.running = false;
		thread.join();
		assertEquals(500, sampler.count);
	}

	private static void waitFor(MouseSampler sampler, int count) throws InterruptedException
	{
		for (long end = System.currentTimeMillis() + 10000; sampler.count < count && System.currentTimeMillis() < end;)
			Thread.sleep(10);
	}
}
