/*
 * Holds a byte array with a cursor, offset, that every byte accessor reads or writes at and then
 * advances. Integers are coded big-endian, little-endian and in mixed byte orders, with +128,
 * 128-minus and negated byte variants, and as one-or-two-byte smarts. Strings end at a 0 or a 10
 * byte. Bit reads run between beginBitAccess, which turns offset into bitOffset, and endBitAccess,
 * which rounds back up to whole bytes. Apart from readSmartSafe, readUnsignedShortSafe and
 * writeLong, accessors let ArrayIndexOutOfBoundsException propagate when offset runs past data,
 * and acquire reuses pooled buffers or allocates a 5000-byte one.
 */
package com.solvonex.client;

public final class PacketBuffer extends CacheNode {
	public byte[] data;
	/**
	 * Reads return data at this index and writes store there, each moving it past the bytes
	 * handled, so fields must be read in the order they were written.
	 */
	public int offset;
	/**
	 * Counts bits from the start of data; only readBits advances it, and offset does not follow
	 * until endBitAccess.
	 */
	public int bitOffset;
	public PacketCipher cipher;
	private static final int DEFAULT_SIZE = 5000;
	private final int bitsPerByte = 8;
	private final int bits24 = 24;
	private final int bits16 = 16;
	private final int bits128 = 128;
	private final int bits64 = 64;
	private final int bits56 = 56;
	private final int bits48 = 48;
	private final int bits40 = 40;
	private final int bits32 = 32;
	private final int bits1 = 1;
	private final int bits2 = 2;
	private final int bits3 = 3;
	private final int bits4 = 4;
	/**
	 * bitMasks[n] keeps the low n bits, for n from 0 to 32; readBits indexes it by bit counts.
	 */
	public static final int[] bitMasks = { 0, 1, 3, 7, 15, 31, 63, 127, 255,
			511, 1023, 2047, 4095, 8191, 16383, 32767, 65535, 131071, 262143,
			524287, 1048575, 2097151, 4194303, 8388607, 16777215, 33554431,
			67108863, 134217727, 268435455, 536870911, 1073741823, 2147483647,
			-1 };
	/**
	 * acquire takes buffers from this list under its lock and decrements poolSize with each
	 * removal.
	 */
	public static final RecencyList pool = new RecencyList();
	public static int poolSize;
	
	public PacketBuffer() {
	}
	
	public int readUnsignedByteA() {
		// Subtraction binds before the mask, so this is (128 - b) & 0xFF, undoing writeByteA:
		// writeByteA(5) stores 123, and 128 - 123 gives 5.
		return 128 - this.data[(this.offset++)] & 0xFF;
	}

	public int readUnsignedShort() {
		this.offset += 2;
		return ((this.data[(this.offset - 2)] & 0xFF) << 8)
				+ (this.data[(this.offset - 1)] & 0xFF);
	}

	public byte readByteS() {
		// Also undoes writeByteA, but returns the result as a signed byte.
		return (byte) (128 - this.data[(this.offset++)]);
	}

	/**
	 * A first byte below 128 marks a one-byte value shifted into -64..63; otherwise two bytes are
	 * shifted into -16384..16383, so 0xC0 0x00 gives 49152 - 49152 = 0. An exception from the peek
	 * or the one-byte read yields -1, while the two-byte path gets readUnsignedShortSafe's own
	 * fallback instead.
	 */
	public int readSmartSafe() {
		try {
			int peek = 0xff & this.data[this.offset];
			if (peek < 128)
				return readUnsignedByte() - 64;
			return readUnsignedShortSafe() - 49152;
		} catch (java.lang.Exception e) {
			return -1;
		}
	}

	/**
	 * Keeps adding smarts while each equals 32767, the largest readSmart returns, so 32767 acts as
	 * a continuation: parts 32767 then 10 give 32777.
	 */
	public int readBigSmart() {
		int total = 0;
		int part = 0;
		while ((part = readSmart()) == 32767)
			total += 32767;
		total += part;
		return total;
	}

	/**
	 * Little-endian with 128 added to the low byte; readShortA reverses it.
	 */
	public void writeShortA(int value) {
		this.data[(this.offset++)] = ((byte) (value + 128));
		this.data[(this.offset++)] = ((byte) (value >> 8));
	}

	public PacketBuffer(byte[] buffer) {
		this.data = buffer;
		this.offset = 0;
	}

	/**
	 * The offset parameter indexes src, not this buffer; bytes are appended at the field offset.
	 */
	public void writeBytes(byte[] src, int length, int offset) {
		for (int i = offset; i < offset + length; i++) {
			this.data[(this.offset++)] = src[i];
		}
	}

	/**
	 * Little-endian, so the second byte is the high one; values above 32767 wrap negative, so 0xFF
	 * 0xFF gives -1.
	 */
	public int readShortLESigned() {
		this.offset += 2;
		int value = ((0xff & this.data[(this.offset - 1)]) << 8)
				+ (0xff & this.data[(this.offset - 2)]);
		if (value > 32767)
			value -= 65536;
		return value;
	}

	public void writeSmart(int value) {
		writeSmartTo(this, value);
	}

	/**
	 * The peek does not move offset. A clear top bit means one byte for 0..127; otherwise it is a
	 * two-byte big-endian value minus 32768, so 0x80 0x05 gives 5.
	 */
	public int readSmart() {
		int peek = 0xff & this.data[this.offset];
		if (peek < 128)
			return readUnsignedByte();
		return readUnsignedShortSafe() - 32768;
	}

	public void writeInt(int value) {
		this.data[(this.offset++)] = ((byte) (value >> 24));
		this.data[(this.offset++)] = ((byte) (value >> 16));
		this.data[(this.offset++)] = ((byte) (value >> 8));
		this.data[(this.offset++)] = ((byte) value);
	}

	public void encodeWithNm() {
		nm.void_(this);
	}

	/**
	 * Scans to the next 10 byte and returns the bytes before it; offset ends just past the
	 * newline, which is left out of the copy.
	 */
	public byte[] readBytesUntilNewline() {
		int startOffset = this.offset;
		while (this.data[(this.offset++)] != 10)
			;
		byte[] bytes = new byte[this.offset - startOffset - 1];
		System.arraycopy(this.data, startOffset, bytes, startOffset
				- startOffset, this.offset - 1 - startOffset);
		return bytes;
	}

	/**
	 * Here offset indexes dst; count bytes are taken from the cursor.
	 */
	public void readBytes(int count, int offset, byte[] dst) {
		for (int i = offset; i < offset + count; i++) {
			dst[i] = this.data[(this.offset++)];
		}
	}

	/**
	 * Reads up to a 0 terminator, which is consumed but not included; the bytes decode with the
	 * platform charset.
	 */
	public String readString() {
		int startOffset = this.offset;
		while (this.data[(this.offset++)] != 0)
			;
		return new String(this.data, startOffset,
				this.offset - startOffset - 1);
	}

	public void writeIntLE(int value) {
		this.data[(this.offset++)] = ((byte) value);
		this.data[(this.offset++)] = ((byte) (value >> 8));
		this.data[(this.offset++)] = ((byte) (value >> 16));
		this.data[(this.offset++)] = ((byte) (value >> 24));
	}

	/**
	 * Ends with a 10 byte, the terminator that readLine and readBytesUntilNewline stop at.
	 */
	public void writeString(String str) {
		System.arraycopy(str.getBytes(), 0, this.data, this.offset,
				str.length());
		this.offset += str.length();
		this.data[(this.offset++)] = 10;
	}

	public int getNegativeConstant() {
		return -263;
	}

	public void writeShortLEAlt(int value) {
		this.data[(this.offset++)] = ((byte) value);
		this.data[(this.offset++)] = ((byte) (value >> 8));
	}

	public int readIntBE() {
		this.offset += 4;
		return ((this.data[(this.offset - 4)] & 0xFF) << 24)
				+ ((this.data[(this.offset - 3)] & 0xFF) << 16)
				+ ((this.data[(this.offset - 2)] & 0xFF) << 8)
				+ (this.data[(this.offset - 1)] & 0xFF);
	}

	public byte[] readBytesInto(byte[] toArray) {
		for (int i = 0; i < toArray.length; i++) {
			toArray[i] = this.data[(this.offset++)];
		}
		return toArray;
	}

	public void writeShortLE(int value) {
		this.data[(this.offset++)] = ((byte) value);
		this.data[(this.offset++)] = ((byte) (value >> 8));
	}

	public void encryptRsa(PacketBuffer packet) {
		BufferEncoding.encryptRsa(packet);
	}

	public int readUnsignedMedium() {
		this.offset += 3;
		return ((0xff & this.data[this.offset - 3]) << 16)
				+ ((0xff & this.data[this.offset - 2]) << 8)
				+ (0xff & this.data[this.offset - 1]);
	}

	public int getFallbackValue() {
		return 1795;
	}

	/**
	 * Takes the four bytes b0..b3 as b1 b0 b3 b2 from most to least significant, so 01 02 03 04
	 * give 0x02010403.
	 */
	public int readIntMixed() {
		this.offset += 4;
		return ((this.data[(this.offset - 3)] & 0xFF) << 24)
				+ ((this.data[(this.offset - 4)] & 0xFF) << 16)
				+ ((this.data[(this.offset - 1)] & 0xFF) << 8)
				+ (this.data[(this.offset - 2)] & 0xFF);
	}

	/**
	 * Undoes writeShortA: the low byte, stored first, has 128 taken off before masking, and values
	 * above 32767 wrap negative.
	 */
	public int readShortA() {
		this.offset += 2;
		int value = ((0xff & this.data[(this.offset - 1)]) << 8)
				+ (0xff & this.data[(this.offset - 2)] - 128);
		if (value > 32767)
			value -= 65536;
		return value;
	}

	public void writeMedium(int value) {
		this.data[(this.offset++)] = ((byte) (value >> 16));
		this.data[(this.offset++)] = ((byte) (value >> 8));
		this.data[(this.offset++)] = ((byte) value);
	}

	/**
	 * A reused buffer gets only its offset reset, so its data length, bitOffset and cipher carry
	 * over. When the pool is empty or yields null, a fresh 5000-byte buffer is built outside the
	 * lock.
	 */
	public static PacketBuffer acquire() {
		synchronized (pool) {
			PacketBuffer stream = null;
			if (poolSize > 0) {
				poolSize -= 1;
				stream = (PacketBuffer) pool.removeOldest();
			}
			if (stream != null) {
				stream.offset = 0;
				return stream;
			}
		}
		PacketBuffer stream = new PacketBuffer();
		stream.offset = 0;
		stream.data = new byte[DEFAULT_SIZE];
		return stream;
	}

	/**
	 * Takes the four bytes b0..b3 as b2 b3 b0 b1 from most to least significant, so 01 02 03 04
	 * give 0x03040102.
	 */
	public int readIntLE() {
		this.offset += 4;
		return ((0xff & this.data[this.offset - 2]) << 24)
				+ ((0xff & this.data[this.offset - 1]) << 16)
				+ ((0xff & this.data[this.offset - 4]) << 8)
				+ (0xff & this.data[this.offset - 3]);
	}

	public void encryptRsaSelf() {
		encryptRsa(this);
	}

	public int readInt() {
		this.offset += 4;
		return ((this.data[(this.offset - 4)] & 0xFF) << 24)
				+ ((this.data[(this.offset - 3)] & 0xFF) << 16)
				+ ((this.data[(this.offset - 2)] & 0xFF) << 8)
				+ (this.data[(this.offset - 1)] & 0xFF);
	}

	/**
	 * Ignores its argument and reads the same unsigned 24-bit big-endian value as
	 * readUnsignedMedium.
	 */
	public final int readMedium(int unused) {
		this.offset += 3;
		return ((0xff & this.data[this.offset - 3]) << 16)
				+ ((0xff & this.data[this.offset - 2]) << 8)
				+ (0xff & this.data[this.offset - 1]);
	}

	/**
	 * Computes (b - 128) & 0xFF, undoing the +128 that writeShortA puts on its low byte.
	 */
	public int readUnsignedByteSub() {
		return this.data[(this.offset++)] - 128 & 0xFF;
	}

	/**
	 * Big-endian form of writeShortA: the high byte first, then the low byte plus 128.
	 */
	public void writeShortAReversed(int value) {
		this.data[(this.offset++)] = ((byte) (value >> 8));
		this.data[(this.offset++)] = ((byte) (value + 128));
	}

	public int readShort() {
		this.offset += 2;
		int value = ((0xff & this.data[this.offset - 2]) << 8)
				+ (0xff & this.data[this.offset - 1]);
		if (value > 32767)
			value -= 65536;
		return value;
	}

	/**
	 * Stores value value+1 positions behind the cursor, just before the last value bytes, so a
	 * length can be filled in after its payload: at offset 20, writeByteBack(5) sets data[14] to
	 * 5. offset does not move.
	 */
	public void writeByteBack(int value) {
		this.data[(this.offset - value - 1)] = ((byte) value);
	}

	public void writeSmartTo(final PacketBuffer out, final int value) {
		BufferEncoding.writeSmart(out, value);
	}

	public int readUnsignedByte() {
		return 0xff & this.data[(this.offset++)];
	}

	public byte readByte() {
		return this.data[(this.offset++)];
	}

	public void writeByteA(int value) {
		this.data[(this.offset++)] = ((byte) (128 - value));
	}

	public void writeByteN(final int value) {
		this.data[(this.offset++)] = ((byte) (-value));
	}

	/**
	 * offset advances before the reads, so it moves by 2 even when an exception returns the
	 * fallback.
	 */
	public int readUnsignedShortSafe() {
		try {
			this.offset += 2;
			return ((0xFF & this.data[(this.offset - 2)]) << 8)
					+ (0xFF & this.data[(this.offset - 1)]);
		} catch (java.lang.Exception e) {
			return getFallbackValue();
		}
	}

	/**
	 * Little-endian; the low byte, stored first, has 128 taken off.
	 */
	public int readUnsignedShortLEA() {
		this.offset += 2;
		return ((0xFF & this.data[(this.offset - 1)]) << 8)
				+ (0xFF & this.data[(this.offset - 2)] - 128);
	}

	/**
	 * Copies src[offset..offset+length-1] from last to first, adding 128 to each byte.
	 */
	public void writeReversedBytesA(int offset, byte[] src, int length) {
		for (int i = offset + length - 1; i >= offset; i--) {
			this.data[(this.offset++)] = ((byte) (src[i] + 128));
		}
	}

	public int readUnsignedShortLE() {
		this.offset += 2;
		return ((this.data[(this.offset - 1)] & 0xFF) << 8)
				+ (this.data[(this.offset - 2)] & 0xFF);
	}

	public void writeShort(int value) {
		this.data[(this.offset++)] = ((byte) (value >> 8));
		this.data[(this.offset++)] = ((byte) value);
	}

	public void writeByteRaw(int value) {
		this.data[(this.offset++)] = ((byte) value);
	}

	/**
	 * Each half is masked to unsigned first, so a negative low int cannot borrow from the high
	 * half.
	 */
	public long readLong() {
		long high = readInt() & 0xFFFFFFFFL;
		long low = readInt() & 0xFFFFFFFFL;
		return (high << 32) + low;
	}

	public String readLine() {
		int startOffset = this.offset;
		while (this.data[(this.offset++)] != 10)
			;
		return new String(this.data, startOffset, this.offset - startOffset - 1);
	}

	public int readShortSigned() {
		this.offset += 2;
		int value = ((0xFF & this.data[(this.offset - 2)]) << 8)
				+ (0xFF & this.data[(this.offset - 1)]);
		if (value > 32767)
			value -= 65536;
		return value;
	}

	/**
	 * Writes 8 bytes big-endian. A RuntimeException is reported through ClientPaths.reportError and rethrown
	 * without its cause, and offset stays past any bytes already written.
	 */
	public void writeLong(final long value) {
		try {
			this.data[(this.offset++)] = ((byte) (value >> 56));
			this.data[(this.offset++)] = ((byte) (value >> 48));
			this.data[(this.offset++)] = ((byte) (value >> 40));
			this.data[(this.offset++)] = ((byte) (value >> 32));
			this.data[(this.offset++)] = ((byte) (value >> 24));
			this.data[(this.offset++)] = ((byte) (value >> 16));
			this.data[(this.offset++)] = ((byte) (value >> 8));
			this.data[(this.offset++)] = ((byte) value);
		} catch (java.lang.RuntimeException exception) {
			ClientPaths.reportError("14395, 5, " + value + ", " + exception.toString());
			throw new java.lang.RuntimeException();
		}
	}

	public void writeByte(int value) {
		this.data[(this.offset++)] = ((byte) value);
	}

	public int readNegatedUnsignedByte() {
		return -this.data[(this.offset++)] & 0xFF;
	}

	public byte readNegatedByte() {
		return (byte) -this.data[(this.offset++)];
	}

	/**
	 * Big-endian, with 128 taken off the second, low byte.
	 */
	public int readUnsignedShortB() {
		this.offset += 2;
		return ((0xFF & this.data[(this.offset - 2)]) << 8)
				+ (0xFF & this.data[(this.offset - 1)] - 128);
	}

	/**
	 * Must come before readBits; byte reads do not see the bits consumed until endBitAccess runs.
	 */
	public void beginBitAccess() {
		this.bitOffset = (this.offset * 8);
	}

	/**
	 * Rounds up to the next whole byte, so bitOffset 83 gives offset 11 and skips the 5 unused
	 * bits.
	 */
	public void endBitAccess() {
		this.offset = ((this.bitOffset + 7) / 8);
	}

	/**
	 * Reads bitCount bits, most significant first, across byte boundaries. From bitOffset 5,
	 * reading 6 bits takes the low 3 bits of byte 0 shifted left by 3, then the top 3 bits of byte
	 * 1 shifted right by 5, leaving bitOffset at 11.
	 */
	public int readBits(int bitCount) {
		int bytePos = this.bitOffset >> 3;

		int remainingBits = 8 - (this.bitOffset & 0x7);

		int value = 0;

		this.bitOffset += bitCount;

		while (bitCount > remainingBits) {
			value += ((this.data[(bytePos++)] & bitMasks[remainingBits]) << bitCount
					- remainingBits);

			bitCount -= remainingBits;
			remainingBits = 8;
		}

		// When exactly the rest of the byte is wanted, no shift is needed. Otherwise the wanted
		// bits sit high in the byte and are shifted down before masking, which also drops the sign
		// extension.
		if (bitCount == remainingBits) {
			value += (this.data[bytePos] & bitMasks[remainingBits]);
		} else {
			value += (this.data[bytePos] >> remainingBits - bitCount & bitMasks[bitCount]);
		}

		return value;
	}

	/**
	 * Fills data[start+count-1] down to data[start], so the byte read first lands last.
	 */
	public void readReversed(int count, int start, byte[] data) {
		for (int index = start + count - 1; index >= start; index--)
			data[index] = this.data[(this.offset++)];
	}
}
