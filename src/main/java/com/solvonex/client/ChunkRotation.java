/*
 * Maps positions inside an 8-wide block, with coordinates 0..7, to their place after a rotation
 * that is masked to 0..3. The tile methods move single tiles. The object methods also subtract the
 * object's size minus one where the result is mirrored, so a footprint wider than one tile stays
 * inside the block. They swap width and height first when bit 0 of flags is set.
 */
package com.solvonex.client;

import java.math.BigInteger;

public final class ChunkRotation {

    public static final BigInteger new_ =
            new BigInteger(
                    "101566722317848798248014687959657601323740223727645508224821723816416902684026406846398249960180009050768321930865552080652387514589913764616196595220224557462322945708886154678744727153781735842403034787634757576190376243992526606575664279157064046138939820798215976681078889059154007121945174504183443987469");

    /**
     * Example: rotation 2, x 3, height 2 gives 7 - 3 - 1 = 3; rotation 3, y 0, width 1 gives 7,
     * using the width after any swap.
     */
    public static int rotateObjectX(int rotation, int width, int x, int y, int height, int flags) {
        if ((flags & 1) != 0) {
            int tmp = height;
            height = width;
            width = tmp;
        }
        // Masking keeps any int usable: 5 acts as 1 and -1 as 3.
        rotation &= 3;
        if (rotation == 0) {
            return x;
        }
        if (rotation == 1) {
            return y;
        }
        if (rotation == 2) {
            return 7 - x - (height - 1);
        }
        return 7 - y - (width - 1);
    }

    public static int rotateTileY(int x, int rotation, int y) {
        rotation &= 3;
        if (rotation == 0) {
            return x;
        }
        if (rotation == 1) {
            // Example: y 2 gives 5.
            return 7 - y;
        }
        if (rotation == 2) {
            return 7 - x;
        }
        return y;
    }

    /**
     * Sized form of rotateTileY inside an 8-wide block; with width and height 1 it gives the same
     * result. Example: rotation 2, x 3, width 2 gives 7 - 3 - 1 = 3.
     */
    public static int rotateObjectY(int x, int width, int rotation, int height, int y, int flags) {
        if ((flags & 1) != 0) {
            int tmp = height;
            height = width;
            width = tmp;
        }
        rotation &= 3;
        if (rotation == 0) {
            return x;
        }
        if (rotation == 1) {
            return 7 - y - (height - 1);
        }
        if (rotation == 2) {
            return 7 - x - (width - 1);
        }
        return y;
    }

    /**
     * Gives the other coordinate for the same rotation as rotateTileY.
     */
    public static int rotateTileX(int rotation, int x, int y) {
        rotation &= 3;
        if (rotation == 0) {
            return y;
        }
        if (rotation == 1) {
            return x;
        }
        if (rotation == 2) {
            return 7 - y;
        }
        return 7 - x;
    }
}
