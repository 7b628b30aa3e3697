package com.solvonex.client;

public final class SoundEffect {
	private final SoundTrack[] tracks;
	private int loopStart;
	private int loopEnd;

	public static final int[] delays = new int[5000];
	private static byte[] outputSamples;
	private static PacketBuffer outputBuffer;
	private static final SoundEffect[] effects = new SoundEffect[5000];

	private PacketBuffer buildWav(int loopCount) {
		int trackLength = this.render(loopCount);
		// Rewinds the shared buffer so the header overwrites bytes 0 to 43, in front of the
		// samples render has already placed there.
		outputBuffer.offset = 0;
		outputBuffer.writeInt(1380533830);
		outputBuffer.writeIntLE(36 + trackLength);
		outputBuffer.writeInt(1463899717);
		outputBuffer.writeInt(1718449184);
		outputBuffer.writeIntLE(16);
		outputBuffer.writeShortLE(1);
		outputBuffer.writeShortLE(1);
		// 22050 is the same samples-per-second rate that render uses for its conversions.
		outputBuffer.writeIntLE(22050);
		outputBuffer.writeIntLE(22050);
		outputBuffer.writeShortLE(1);
		outputBuffer.writeShortLE(8);
		outputBuffer.writeInt(1684108385);
		outputBuffer.writeIntLE(trackLength);
		// Leaves the position after the last sample, so the position marks the end of the WAV
		// data.
		outputBuffer.offset += trackLength;
		return outputBuffer;
	}

	private SoundEffect() {
		this.tracks = new SoundTrack[10];
		this.loopStart = 0;
		this.loopEnd = 0;
	}

	/**
	 * Returns null for an id with no loaded effect. load must have run first. Every call returns
	 * the same shared buffer, and the next call overwrites it.
	 */
	public static PacketBuffer getWav(int loopCount, int id) {
		if (effects[id] != null) {
			return effects[id].buildWav(loopCount);
		} else {
			return null;
		}
	}

	/**
	 * Subtracts the smallest startOffset, rounded down to a multiple of 20, from every track and
	 * from a valid loop range, and returns that amount divided by 20. Example: offsets 100 and 260
	 * become 0 and 160, and 5 is returned. Returns 0 when there are no tracks.
	 */
	private int trimDelay() {
		int minOffset = 9999999;

		int delay;
		for (int i = 0; i < 10; ++i) {
			if (this.tracks[i] != null && this.tracks[i].startOffset / 20 < minOffset) {
				minOffset = this.tracks[i].startOffset / 20;
			}
		}

		if (this.loopStart < this.loopEnd && this.loopStart / 20 < minOffset) {
			delay = this.loopStart / 20;
		} else {
			delay = minOffset;
		}

		if (delay != 9999999 && delay != 0) {
			for (int i = 0; i < 10; ++i) {
				if (this.tracks[i] != null) {
					this.tracks[i].startOffset -= delay * 20;
				}
			}

			if (this.loopStart < this.loopEnd) {
				this.loopStart -= delay * 20;
				this.loopEnd -= delay * 20;
			}

			return delay;
		} else {
			return 0;
		}
	}

	/**
	 * Reads effects until id 65535 ends the list. Ids must be below 5000, and a repeated id
	 * replaces the earlier effect. The 441000-byte output buffer holds 20 seconds at 22050
	 * one-byte samples per second.
	 */
	public static void load(PacketBuffer buffer) {
		outputSamples = new byte[441000];
		outputBuffer = new PacketBuffer(outputSamples);
		SoundTrack.initTables();

		while (true) {
			int id = buffer.readUnsignedShort();
			if (id == 65535) {
				return;
			}

			effects[id] = new SoundEffect();
			effects[id].read(buffer);
			delays[id] = effects[id].trimDelay();
		}
	}

	/**
	 * Times are milliseconds converted at 22050 per second, so 500 ms becomes 11025 samples. A
	 * loop range that is out of bounds or empty sets loopCount to 1, so the sound plays once.
	 */
	private int render(int loopCount) {
		int trackLength = 0;

		int loopEndSample;
		for (int i = 0; i < 10; ++i) {
			if (this.tracks[i] != null && this.tracks[i].duration + this.tracks[i].startOffset > trackLength) {
				trackLength = this.tracks[i].duration + this.tracks[i].startOffset;
			}
		}

		if (trackLength == 0) {
			return 0;
		} else {
			int sampleCount = trackLength * 22050 / 1000;
			int loopStartSample = this.loopStart * 22050 / 1000;
			loopEndSample = this.loopEnd * 22050 / 1000;
			if (loopStartSample < 0 || loopStartSample > sampleCount || loopEndSample < 0 || loopEndSample > sampleCount || loopStartSample >= loopEndSample) {
				loopCount = 1;
			}

			// Example: 22050 samples, loop 1000..3000, loopCount 3 gives 22050 + 2000 * 2 = 26050.
			trackLength = sampleCount + (loopEndSample - loopStartSample) * (loopCount - 1);

			// Samples start after the 44-byte WAV header
			for (int i = 44; i < trackLength + 44; ++i) {
				// -128 is the midpoint byte for 8-bit samples, so untouched positions stay at that
				// level.
				outputSamples[i] = -128;
			}

			int track;
			int i;
			for (track = 0; track < 10; ++track) {
				if (this.tracks[track] != null) {
					i = this.tracks[track].duration * 22050 / 1000;
					int offset = this.tracks[track].startOffset * 22050 / 1000;
					int[] samples = this.tracks[track].synthesize(i, this.tracks[track].duration);

					for (int j = 0; j < i; ++j) {
						outputSamples[j + offset + 44] += (byte) (samples[j] >> 8);
					}
				}
			}

			// The order matters: the tail after the loop end is moved to the end first, and then
			// the loop body fills the gap loopCount - 1 times. The +44 header offset is removed
			// again before returning.
			if (loopCount > 1) {
				loopStartSample += 44;
				loopEndSample += 44;
				sampleCount += 44;
				trackLength += 44;
				track = trackLength - sampleCount;
				System.arraycopy(outputSamples, loopEndSample, outputSamples, loopEndSample + track, sampleCount - loopEndSample);

				for (i = 1; i < loopCount; ++i) {
					int pos = (loopEndSample - loopStartSample) * i;
					System.arraycopy(outputSamples, loopStartSample, outputSamples, loopStartSample + pos, loopEndSample - loopStartSample);
				}

				trackLength -= 44;
			}

			return trackLength;
		}
	}

	/**
	 * Each of the 10 slots starts with a byte. A nonzero byte is stepped back so SoundTrack reads it
	 * again, and a zero byte leaves the slot null.
	 */
	private void read(PacketBuffer buffer) {
		for (int i = 0; i < 10; ++i) {
			int flag = buffer.readUnsignedByte();
			if (flag != 0) {
				--buffer.offset;
				this.tracks[i] = new SoundTrack();
				this.tracks[i].decode(buffer);
			}
		}

		this.loopStart = buffer.readUnsignedShort();
		this.loopEnd = buffer.readUnsignedShort();
	}
}
