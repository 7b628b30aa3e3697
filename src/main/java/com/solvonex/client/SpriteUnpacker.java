/*
 * Reads an inclusive range of sprites from a stream into Sprite's shared arrays, storing both the
 * raw and the drawable form. It updates a shared loaded counter and the client's loading bar, then
 * counts down a latch so a waiting thread knows this range is done.
 */
package com.solvonex.client;

import java.io.DataInputStream;
import java.util.concurrent.CountDownLatch;

public final class SpriteUnpacker implements Runnable {
	private final int firstIndex;
	private final int totalCount;
	private final int lastIndex;
	private final DataInputStream stream;
	private final CountDownLatch latch;

	public SpriteUnpacker(int firstIndex, int lastIndex, DataInputStream stream, int totalCount, CountDownLatch latch) {
      this.firstIndex = firstIndex;
      this.lastIndex = lastIndex;
      this.stream = stream;
      this.totalCount = totalCount;
      this.latch = latch;
   }

	public void run() {
      for(int index = this.firstIndex; index <= this.lastIndex; ++index) {
         // A failing sprite leaves the shared stream out of step, so the error is printed and the
         // rest of the range is left unset.
         try {
            Sprite sprite = Sprite.spriteData[index] = Sprite.read(this.stream);
            Sprite.sprites[index] = new DrawableSprite(sprite);
            double unpacked = Sprite.getLoadedCount().incrementAndGet();
            // Percent is the shared count over totalCount: with totalCount 200, the 20th and 21st
            // sprites both give 10, so the bar can redraw at the same value.
            int percent = (int)(unpacked / this.totalCount * 100.0D);
            if(Client.instance != null && percent % 10 == 0) {
               Client.instance.drawLoadingBar(percent, "Unpacking sprites");
            }
         } catch (Exception e) {
            e.printStackTrace();
            break;
         }
      }

      // Also runs after a failed read, so a thread waiting on the latch is not left blocked.
      this.latch.countDown();
   }
}
