package com.solvonex.client;

/**
 * Animation sequences, loaded from "seq.dat" of the config archive: a u16 count, then per
 * sequence opcodes until 0: 1 u8 frame count, the frame ids as ints, then a u16 duration per
 * frame (in client clock ticks); 2 u16 number of frames to step back at the end (65535 = play
 * once); 3 and 4 u16 the parts replacing slots 5 and 3 while playing (65535 = none); 5 u8 count
 * and as many u8 base entries the frames drive when merged with a walk frame; 6 u8 whether moving
 * cancels it (1).
 */
public final class yg {

	public static yg[] int_ = new yg[0];

	/** Number of frames and their ids. */
	public int super_;
	public int[] const_ = new int[0];
	/** Frames to step back after the last one; -1 ends the animation there. */
	public int for_ = -1;
	private int[] durations = new int[0];
	/** The parts that replace slots 5 and 3 while it plays, -1 for none. */
	public int float_ = -1;
	public int null_ = -1;
	/** The base entries its frames drive when merged with a walk frame; null for the whole frame. */
	public int[] if__2;
	/** 1 when moving cancels it. */
	public int class_;

	private yg() {
	}

	private void decode(PacketBuffer buf) {
		while (true) {
			int code = buf.readUnsignedByte();
			if (code == 0) {
				break;
			} else if (code == 1) {
				super_ = buf.readUnsignedByte();
				const_ = new int[super_];
				durations = new int[super_];
				for (int i = 0; i < super_; i++) {
					const_[i] = buf.readInt();
				}
				for (int i = 0; i < super_; i++) {
					durations[i] = buf.readUnsignedShort();
				}
			} else if (code == 2) {
				for_ = tm.noneIfMax(buf.readUnsignedShort());
			} else if (code == 3) {
				float_ = tm.noneIfMax(buf.readUnsignedShort());
			} else if (code == 4) {
				null_ = tm.noneIfMax(buf.readUnsignedShort());
			} else if (code == 5) {
				if__2 = new int[buf.readUnsignedByte()];
				for (int i = 0; i < if__2.length; i++) {
					if__2[i] = buf.readUnsignedByte();
				}
			} else if (code == 6) {
				class_ = buf.readUnsignedByte();
			} else {
				System.out.println("Error unrecognised seq config code: " + code);
			}
		}
	}

	public static void load(Archive archive) {
		PacketBuffer buf = new PacketBuffer(archive.getEntry("seq.dat"));
		int_ = new yg[buf.readUnsignedShort()];
		for (int i = 0; i < int_.length; i++) {
			int_[i] = new yg();
			int_[i].decode(buf);
		}
	}

	/**
	 * The duration of a frame in client clock ticks.
	 */
	public int void__5(int frame) {
		return durations[frame];
	}
}
