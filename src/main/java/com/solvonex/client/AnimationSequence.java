package com.solvonex.client;

/**
 * Animation sequences, loaded from "seq.dat" of the config archive: a u16 count, then per
 * sequence opcodes until 0: 1 u8 frame count, the frame ids as ints, then a u16 duration per
 * frame (in client clock ticks); 2 u16 number of frames to step back at the end (65535 = play
 * once); 3 and 4 u16 the parts replacing slots 5 and 3 while playing (65535 = none); 5 u8 count
 * and as many u8 base entries the frames drive when merged with a walk frame; 6 u8 whether moving
 * cancels it (1).
 */
public final class AnimationSequence {

	public static AnimationSequence[] table = new AnimationSequence[0];

	/** Number of frames and their ids. */
	public int frameCount;
	public int[] frameIds = new int[0];
	/** Frames to step back after the last one; -1 ends the animation there. */
	public int loopBackFrames = -1;
	private int[] durations = new int[0];
	/** The parts that replace slots 5 and 3 while it plays, -1 for none. */
	public int slot5Part = -1;
	public int slot3Part = -1;
	/** The base entries its frames drive when merged with a walk frame; null for the whole frame. */
	public int[] mergeEntries;
	/** 1 when moving cancels it. */
	public int cancelOnMove;

	private AnimationSequence() {
	}

	private void decode(PacketBuffer buf) {
		while (true) {
			int code = buf.readUnsignedByte();
			if (code == 0) {
				break;
			} else if (code == 1) {
				frameCount = buf.readUnsignedByte();
				frameIds = new int[frameCount];
				durations = new int[frameCount];
				for (int i = 0; i < frameCount; i++) {
					frameIds[i] = buf.readInt();
				}
				for (int i = 0; i < frameCount; i++) {
					durations[i] = buf.readUnsignedShort();
				}
			} else if (code == 2) {
				loopBackFrames = SceneryDefinition.noneIfMax(buf.readUnsignedShort());
			} else if (code == 3) {
				slot5Part = SceneryDefinition.noneIfMax(buf.readUnsignedShort());
			} else if (code == 4) {
				slot3Part = SceneryDefinition.noneIfMax(buf.readUnsignedShort());
			} else if (code == 5) {
				mergeEntries = new int[buf.readUnsignedByte()];
				for (int i = 0; i < mergeEntries.length; i++) {
					mergeEntries[i] = buf.readUnsignedByte();
				}
			} else if (code == 6) {
				cancelOnMove = buf.readUnsignedByte();
			} else {
				System.out.println("Error unrecognised seq config code: " + code);
			}
		}
	}

	public static void load(Archive archive) {
		PacketBuffer buf = new PacketBuffer(archive.getEntry("seq.dat"));
		table = new AnimationSequence[buf.readUnsignedShort()];
		for (int i = 0; i < table.length; i++) {
			table[i] = new AnimationSequence();
			table[i].decode(buf);
		}
	}

	/**
	 * The duration of a frame in client clock ticks.
	 */
	public int frameDuration(int frame) {
		return durations[frame];
	}
}
