/*
 * Loads varp configs from "varp.dat" of the config archive: a u16 count, then per varp opcodes
 * until 0. Only opcode 5 (u16 super_) and opcodes 8 and 11 (byte_ set) are kept, and ids carrying
 * opcode 3 are listed in indices; other payloads are read and dropped. types and indices are sized
 * on the first load and reused by later ones, and encode writes back super_ alone.
 */
package com.solvonex.client;

import java.io.DataOutputStream;
import java.io.IOException;

public final class VarpType {

    /**
     * Null until load; entries are created once and decoded again on each later load.
     */
    public static VarpType[] types;
    /**
     * Ids of varps carrying opcode 3, in load order; only the first indexCount entries are
     * meaningful.
     */
    private static int[] indices;
    private static int indexCount;

    public int super_;
    public boolean byte_ = false;

    /**
     * Payload sizes: 1 and 2 a u8, 5 a u16, 7 and 12 an int, 10 a line; 3, 4, 6, 8, 11 and 13
     * none.
     */
    private void decode(PacketBuffer buf, int id) {
        while (true) {
            int code = buf.readUnsignedByte();
            if (code == 0) {
                break;
            } else if (code == 1) {
                buf.readUnsignedByte();
            } else if (code == 2) {
                buf.readUnsignedByte();
            } else if (code == 3) {
                // indexCount is reset to 0 at the start of each load call.
                indices[indexCount++] = id;
            } else if (code != 4) {
                if (code == 5) {
                    super_ = buf.readUnsignedShort();
                } else if (code != 6) {
                    if (code == 7) {
                        buf.readInt();
                    } else if (code == 8) {
                        byte_ = true;
                    } else if (code == 10) {
                        buf.readLine();
                    } else if (code == 11) {
                        byte_ = true;
                    } else if (code == 12) {
                        buf.readInt();
                    } else if (code != 13) {
                        System.out.println("Error unrecognised config code: " + code);
                    }
                }
            }
        }
    }

    private VarpType() {
    }

    public static void load(Archive archive) {
        PacketBuffer buf = new PacketBuffer(archive.getEntry("varp.dat"));
        indexCount = 0;
        int count = buf.readUnsignedShort();
        if (types == null) {
            types = new VarpType[count];
        }
        if (indices == null) {
            indices = new int[count];
        }
        for (int i = 0; i < count; i++) {
            if (types[i] == null) {
                types[i] = new VarpType();
            }
            types[i].decode(buf, i);
        }
        // Reaching the end exactly shows decode's payload sizes agree with the data; a mismatch is
        // only printed.
        if (buf.offset != buf.data.length) {
            System.out.println("varptype load mismatch");
        }
    }

    /**
     * A null config or a super_ of 0 writes just the 0 terminator; a super_ of 300 writes the
     * bytes 5, 1, 44, 0.
     */
    public static void encode(DataOutputStream out, VarpType config) throws IOException {
        if(config != null && config.super_ != 0) {
            out.writeByte(5);
            out.writeShort(config.super_);
        }
        out.writeByte(0);
    }
}
