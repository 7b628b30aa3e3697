/*
 * Checks a packet buffer that writes and reads integers in big-endian, little-endian and reordered
 * byte forms, along with strings, smart values, bit fields and an RSA block. The helper of turns
 * int literals into a buffer to read from. The round trip writes through one cursor and reads back
 * through a second buffer over the same array, so the reads must follow the writes in exact order.
 * The other tests cover signed reads, bit reads and reads past the data.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigInteger;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class NetPacketBufferTest {

	/**
	 * Each value is cast to byte, which keeps only its low 8 bits, so 0xFF is stored as -1 and a
	 * char literal such as 'a' goes in as its code.
	 */
	private static PacketBuffer of(int... bytes) {
		byte[] data = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			data[i] = (byte) bytes[i];
		}
		return new PacketBuffer(data);
	}

	@Test
	void writesReadBackInTheTreesFormats() {
		PacketBuffer out = PacketBuffer.acquire();
		out.writeByte(200);
		out.writeShort(65000);
		out.writeInt(-123456789);
		out.writeLong(0x0123456789ABCDEFL);
		out.writeMedium(0x123456);
		out.writeMedium(0xABCDEF);
		out.writeString("name");
		out.writeByteA(3);
		out.writeByteN(7);
		out.writeShortA(40000);
		out.writeShortAReversed(513);
		out.writeShortLE(0xBEEF);
		out.writeSmart(100);
		out.writeSmart(30000);
		out.writeShort(-2);
		out.writeIntLE(0x11223344);
		int end = out.offset;

		PacketBuffer in = new PacketBuffer(out.data);
		assertEquals(200, in.readUnsignedByte());
		assertEquals(65000, in.readUnsignedShort());
		assertEquals(-123456789, in.readInt());
		assertEquals(0x0123456789ABCDEFL, in.readLong());
		assertEquals(0x123456, in.readUnsignedMedium());
		assertEquals(0xABCDEF, in.readMedium(0));
		assertEquals("name", in.readLine());
		assertEquals(3, in.readUnsignedByteA());
		assertEquals(7, in.readNegatedUnsignedByte());
		assertEquals(40000 - 65536, in.readShortA());
		assertEquals(513, in.readUnsignedShortB());
		assertEquals(0xBEEF, in.readUnsignedShortLE());
		assertEquals(100, in.readSmart());
		assertEquals(30000, in.readSmart());
		assertEquals(-2, in.readShort());
		byte[] le = new byte[5];
		// The last value was written little-endian. Copying its four bytes to index 1 of a
		// five-byte array leaves index 0 at zero and shows the low byte 0x44 came first.
		in.readBytes(4, 1, le);
		assertArrayEquals(new byte[] { 0, 0x44, 0x33, 0x22, 0x11 }, le);
		assertEquals(end, in.offset);
	}

	@Test
	void signedAndChainedReads() {
		assertEquals(-1, of(0xFF, 0xFF).readShort());
		assertEquals(-1, of(0xFF, 0xFF).readShortSigned());
		assertEquals(-1, of(0xFF).readByte());
		assertEquals(-2, of(0xFE, 0xFF).readShortLESigned());
		// signed smarts: one byte -64..63, two bytes -16384..16383
		assertEquals(-64, of(0).readSmartSafe());
		assertEquals(16383, of(0xFF, 0xFF).readSmartSafe());
		// 40000 = 32767 + 7233
		PacketBuffer big = of(0xFF, 0xFF, 0x9C, 0x41);
		assertEquals(40000, big.readBigSmart());
		assertEquals(4, big.offset);
		// Each 16-bit half is little-endian and the high half comes first: 0x22 0x11 gives 0x1122,
		// and 0x44 0x33 gives 0x3344.
		assertEquals(0x11223344, of(0x22, 0x11, 0x44, 0x33).readIntMixed());
		assertEquals(0x11223344, of(0x33, 0x44, 0x11, 0x22).readIntLE());
		assertEquals("ab", of('a', 'b', 0, 'c').readString());
	}

	@Test
	void bitAccessReadsMostSignificantFirst() {
		PacketBuffer in = of(0b10110011, 0b01011100, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF);
		in.beginBitAccess();
		// The first byte 10110011 yields 101. Its remaining bits 10011, plus the first bit 0 of
		// the second byte, make 100110. The 7-bit read then takes the rest of the second byte,
		// 1011100.
		assertEquals(0b101, in.readBits(3));
		assertEquals(0b100110, in.readBits(6));
		assertEquals(0b1011100, in.readBits(7));
		assertEquals(-1, in.readBits(32));
		in.readBits(1);
		in.endBitAccess();
		// The reads took 3 + 6 + 7 + 32 + 1 = 49 bits, and ending bit access rounds up to whole
		// bytes, which gives 7.
		assertEquals(7, in.offset);
	}

	@Test
	void rsaBlockIsModPowOfTheBytesBeforeTheCursor() {
		PacketBuffer buffer = PacketBuffer.acquire();
		buffer.writeString("secret");
		byte[] plain = Arrays.copyOf(buffer.data, buffer.offset);
		byte[] block = BigIntCipher.encode(buffer);
		assertEquals(0, buffer.offset);
		BigInteger expected = new BigInteger(plain).modPow(BigInteger.valueOf(65537), ProtocolTables.getModulus());
		assertArrayEquals(expected.toByteArray(), block);

		// encryptRsaSelf puts the block back as length byte + block
		buffer.writeString("secret");
		buffer.encryptRsaSelf();
		assertEquals(block.length + 1, buffer.offset);
		assertEquals(block.length, buffer.data[0] & 0xFF);
		assertArrayEquals(block, Arrays.copyOfRange(buffer.data, 1, buffer.offset));
	}

	@Test
	void readsPastTheDataFailOrFallBack() {
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> of(1).readInt());
		// Only one byte is present, yet these reads return values instead of throwing. readSmart's
		// result is exactly 32768 below readUnsignedShortSafe's for the same byte.
		assertEquals(1795, of(0x80).readUnsignedShortSafe());
		assertEquals(1795 - 32768, of(0x80).readSmart());
		assertEquals(-1, of().readSmartSafe());
	}
}
