package com.solvonex.client;

/**
 * Shaped floor definitions (th's "underlayId"), loaded from "flo.dat" of the config archive: a
 * u16 count, then per floor opcodes until 0: 1 u24 RGB colour; 2 u8 texture id; 3 no floor
 * occluder above plane 0. class_ holds floor id n at index n - 1.
 */
public final class kh {

	public static kh[] class_ = new kh[0];

	/** RGB colour; 0xFF00FF is invisible. */
	public int try_;
	/** Texture id 0..50, -1 for none. */
	public int int_ = -1;
	/** A flat tile of it above plane 0 may become a floor occluder. */
	public boolean void_ = true;
	/** Hue, saturation and lightness (0..255 each) of try_, and the three packed by th.void__7. */
	public int true_;
	public int case_;
	public int byte_;
	public int this_ = -1;

	private kh() {
	}

	private void decode(PacketBuffer buf) {
		while (true) {
			int code = buf.readUnsignedByte();
			if (code == 0) {
				break;
			} else if (code == 1) {
				try_ = buf.readUnsignedMedium();
				double[] hsl = ck.toHsl(try_);
				true_ = Math.min((int) (hsl[0] * 256.0D), 255);
				case_ = Math.min((int) (hsl[1] * 256.0D), 255);
				byte_ = Math.min((int) (hsl[2] * 256.0D), 255);
				this_ = th.void__7(true_, case_, byte_);
			} else if (code == 2) {
				int_ = buf.readUnsignedByte();
			} else if (code == 3) {
				void_ = false;
			} else {
				System.out.println("Error unrecognised flo config code: " + code);
			}
		}
	}

	public static void load(Archive archive) {
		PacketBuffer buf = new PacketBuffer(archive.getEntry("flo.dat"));
		class_ = new kh[buf.readUnsignedShort()];
		for (int i = 0; i < class_.length; i++) {
			class_[i] = new kh();
			class_[i].decode(buf);
		}
	}
}
