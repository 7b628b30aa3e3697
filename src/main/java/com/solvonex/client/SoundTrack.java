package com.solvonex.client;

/**
 * One synthesised track of a sound effect. Its record: waveform (1 square, 2 sine, 3 saw, 4
 * noise; never 0, which marks an empty slot), start and end pitch in Hz (u16 each, the pitch
 * slides linearly), volume (u8), duration and start offset in ms (u16 each).
 */
public final class SoundTrack {
	private static int[] sine;
	private static int[] noise;
	private int waveform;
	private int pitchStart;
	private int pitchEnd;
	private int volume;
	public int duration;
	public int startOffset;

	// One period of each table is 32768 steps, valued -32768..32767.
	public static void initTables() {
		sine = new int[32768];
		noise = new int[32768];
		java.util.Random random = new java.util.Random(0);
		for (int i = 0; i < 32768; i++) {
			sine[i] = (int) (Math.sin(i * Math.PI / 16384) * 32767);
			noise[i] = random.nextInt(65536) - 32768;
		}
	}

	public void decode(PacketBuffer buffer) {
		waveform = buffer.readUnsignedByte();
		pitchStart = buffer.readUnsignedShort();
		pitchEnd = buffer.readUnsignedShort();
		volume = buffer.readUnsignedByte();
		duration = buffer.readUnsignedShort();
		startOffset = buffer.readUnsignedShort();
	}

	/**
	 * sampleCount samples at 22050 Hz over durationMs; the amplitude is volume * 128, at most
	 * 32640.
	 */
	public int[] synthesize(int sampleCount, int durationMs) {
		int[] samples = new int[sampleCount];
		long phase = 0;
		for (int i = 0; i < sampleCount; i++) {
			int pitch = pitchStart + (pitchEnd - pitchStart) * i / sampleCount;
			phase += (long) pitch * 32768 / 22050;
			int step = (int) (phase & 32767);
			int value;
			if (waveform == 1) {
				value = step < 16384 ? 32767 : -32768;
			} else if (waveform == 2) {
				value = sine[step];
			} else if (waveform == 3) {
				value = step * 2 - 32768;
			} else {
				value = noise[step];
			}
			samples[i] = value * volume * 128 / 32768;
		}
		return samples;
	}
}
