/*
 * Tests SoundEffect.load and getWav: loads four one-track effects from a buffer, then renders them
 * to WAV data and reads that back with javax.sound.sampled. Output is 22050 Hz, 8-bit mono, so 500
 * ms is 11025 samples. The tests check length, loop repeats, a loop past the end, leading-silence
 * trimming and an unknown id.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EngineSoundTest {

	// Effect id with one track (waveform, pitch from/to, volume, duration ms, offset ms) and a loop.
	private static void effect(PacketBuffer out, int id, int waveform, int durationMs, int offsetMs, int loopStart, int loopEnd) {
		// Writes the id, waveform, pitch 440 to 880, volume 100, duration and offset, then a zero
		// byte for each of the nine other track slots, and finally the loop start and end.
		out.writeShort(id);
		out.writeByte(waveform);
		out.writeShort(440);
		out.writeShort(880);
		out.writeByte(100);
		out.writeShort(durationMs);
		out.writeShort(offsetMs);
		for (int slot = 1; slot < 10; slot++) {
			out.writeByte(0);
		}
		out.writeShort(loopStart);
		out.writeShort(loopEnd);
	}

	@BeforeAll
	static void load() {
		PacketBuffer data = new PacketBuffer(new byte[200]);
		effect(data, 7, 2, 500, 0, 0, 0);
		effect(data, 8, 1, 500, 0, 100, 300);
		effect(data, 9, 3, 500, 0, 100, 900);
		effect(data, 10, 4, 200, 60, 0, 0);
		// Id 65535 ends the list; offset is rewound so load reads from the first byte.
		data.writeShort(65535);
		data.offset = 0;
		SoundEffect.load(data);
	}

	private static AudioInputStream read(PacketBuffer wav) throws Exception {
		return AudioSystem.getAudioInputStream(new ByteArrayInputStream(wav.data, 0, wav.offset));
	}

	@Test
	void madeUpSoundRendersToAReadableWav() throws Exception {
		// getWav takes a loop count and an effect id; id 7 with 1 loop gives 500 ms = 11025
		// samples.
		PacketBuffer wav = SoundEffect.getWav(1, 7);
		AudioInputStream in = read(wav);
		AudioFormat format = in.getFormat();
		assertEquals(22050f, format.getSampleRate());
		assertEquals(8, format.getSampleSizeInBits());
		assertEquals(1, format.getChannels());
		assertEquals(11025, in.getFrameLength());
		byte[] samples = in.readAllBytes();
		assertEquals(11025, samples.length);
		int loud = 0;
		for (byte sample : samples) {
			// Samples are unsigned bytes centred on 128, so amplitude is the distance from 128.
			loud = Math.max(loud, Math.abs((sample & 0xff) - 128));
		}
		assertTrue(loud > 40 && loud <= 100, "amplitude " + loud);
	}

	@Test
	void loopsRepeatTheLoopRange() throws Exception {
		// 100..300 ms is 2205..6615 samples: two extra passes add 8820.
		assertEquals(11025 + 8820, read(SoundEffect.getWav(3, 8)).getFrameLength());
		// With a loop count of 1 the range plays only once.
		assertEquals(11025, read(SoundEffect.getWav(1, 8)).getFrameLength());
	}

	@Test
	void aLoopPastTheEndPlaysTheSoundOnce() throws Exception {
		// Loop end 900 ms lies past the 500 ms sound, so even 4 loops give the plain length.
		assertEquals(11025, read(SoundEffect.getWav(4, 9)).getFrameLength());
	}

	@Test
	void leadingSilenceIsCutAndCounted() throws Exception {
		// A track starting at 60 ms moves to 0; the 60 ms removed is 3 units of 20.
		assertEquals(3, SoundEffect.delays[10]);
		// 200 ms is 4410 samples once the offset is cut.
		assertEquals(4410, read(SoundEffect.getWav(1, 10)).getFrameLength());
	}

	@Test
	void unknownIdGivesNull() {
		// Id 11 was never loaded.
		assertNull(SoundEffect.getWav(1, 11));
	}
}
