/*
 * Reads a frame base from a PacketBuffer into two arrays of equal length, size: types holds one
 * value per entry, and labels holds a row of values for the same entry.
 */
package com.solvonex.client;

import java.math.BigInteger;

public final class FrameBase {

    /**
     * Reads the count, then that many types values, then every row length before any row contents.
     * Example: 2, a, b, 1, 3, then four row values.
     */
    public FrameBase(PacketBuffer stream, int id) {
        // A size of 0 leaves both arrays empty and reads nothing further from the stream.
        int size = stream.readUnsignedShort();
        types = new int[size];
        labels = new int[size][];
        for (int i = 0; i < size; i++) {
            types[i] = stream.readUnsignedShort();
        }
        for (int i = 0; i < size; i++) {
            // This pass only allocates each row; a length of 0 gives an empty row that takes no
            // values in the last pass.
            labels[i] = new int[stream.readUnsignedShort()];
        }
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < labels[i].length; j++) {
                labels[i][j] = stream.readUnsignedShort();
            }
        }
    }
    public static final BigInteger case_ =
            new BigInteger(
                    "119968192592354837617006941227808606033480841368481569877537258832695409327761691266622583067908498894063426281282633202648028252072754970502144258655861205282279470611140670240403240072188410618613508352962023144864824992824423290520999429708517642198735509876162367788493401486801874258074813759295017052233");
    public final int[][] labels;
    public final int[] types;
}
