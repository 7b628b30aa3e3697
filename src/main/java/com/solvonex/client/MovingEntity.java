/*
 * Keeps an entity's recent tiles as a ten-entry history with the newest at index 0. step and
 * moveTo push tiles onto it, and moveTo resets it to a single tile on teleport or a long jump.
 * Both first clear the current animation when its sequence has cancelOnMove set to 1. addMark
 * fills one of four timed slots held in parallel arrays.
 */
package com.solvonex.client;

public class MovingEntity extends DelegatingNode {

    /**
     * The index of the oldest valid history entry, from 0 to 9. Entries 0 through pathLength hold
     * tiles.
     */
    public int pathLength;
    public int B;
    public int animationId;
    public int fineY;
    public int size;
    public int i;
    public int c;
    public int L;
    public int A;
    public int orientation;
    public int synchronized_;
    public final int[] markType;
    public int animationDelay;
    public int switch_;
    public boolean protected_;
    public int movementFrame;
    public int while_;
    public int static_;
    public int native_;
    public int throw_;
    public int implements_;
    public int fineX;
    public int volatile_;
    public int transient_;
    /**
     * Starts at 0, so every slot is free for any time of 0 or more until addMark sets it.
     */
    public final int[] markExpiry;
    public int extends_;
    public int drawHeight;
    public int strictfp_;
    public int[] default_ = new int[4];
    public int public_;
    public int package_;
    public final int[] pathY;
    public int graphicHeight;
    public int assert_;
    public int movementAnimationId;
    public final int[] pathX;
    public int finally_;
    public int animationFrame;
    public int else_;
    public int enum_;
    public int char_;
    public final int[] markAmount;
    public int catch_;
    public int this_;
    public int if__2;
    public String for_;
    public int class_;
    public int short_;
    public int true_;
    public int int_;
    public int[] final_ = new int[4];
    public final boolean[] pathFlags;
    public int graphicFrame;
    public int[] false_ = new int[4];
    public int float_;
    public int void_;
    public int try_;
    public int long_;
    public int byte_;
    public int graphicId;
    public int new__4;

    /**
     * Always false for this class.
     */
    public boolean isReady() {
        return false;
    }

    // Steps one tile in the given direction (0-7) and pushes the result onto the path history
    public final void step(boolean flag, int direction) {
        // Starts from the newest tile. A direction outside 0-7 changes neither axis, so the same
        // tile is pushed again.
        int x = pathX[0];
        int y = pathY[0];
        // Directions 0-2 raise y, 3-4 keep it and 5-7 lower it. Directions 0, 3 and 5 lower x, and
        // 2, 4 and 7 raise it.
        if (direction == 0) {
            x--;
            y++;
        }
        if (direction == 1) {
            y++;
        }
        if (direction == 2) {
            x++;
            y++;
        }
        if (direction == 3) {
            x--;
        }
        if (direction == 4) {
            x++;
        }
        if (direction == 5) {
            x--;
            y--;
        }
        if (direction == 6) {
            y--;
        }
        if (direction == 7) {
            x++;
            y--;
        }
        // Clears animationId when AnimationSequence.table[animationId].cancelOnMove is 1. The -1 check
        // skips the lookup when animationId is unset.
        if ((this.animationId != -1) && (AnimationSequence.table[this.animationId].cancelOnMove == 1)) {
            this.animationId = -1;
        }
        // pathLength stops at 9, the last index of the ten-entry arrays, so the oldest entry falls off when
        // full.
        if (pathLength < 9) {
            pathLength++;
        }
        // Runs from the already raised pathLength, so entry pathLength takes the old entry before
        // it and index 0 is freed for the new tile.
        for (int index = pathLength; index > 0; --index) {
            pathX[index] = pathX[(index - 1)];
            pathY[index] = pathY[(index - 1)];
            pathFlags[index] = pathFlags[(index - 1)];
        }
        pathX[0] = x;
        pathY[0] = y;
        pathFlags[0] = flag;
    }

    /**
     * The path arrays have ten entries to match the cap of 9 on pathLength. The mark arrays have
     * four to match the slots addMark scans.
     */
    public MovingEntity() {
        this.c = -1;
        this.pathX = new int[10];
        this.pathY = new int[10];
        this.void_ = -1;
        this.switch_ = 32;
        this.byte_ = -1;
        this.drawHeight = 200;
        this.if__2 = -1;
        this.enum_ = -1;
        this.markAmount = new int[4];
        this.markType = new int[4];
        this.markExpiry = new int[4];
        this.movementAnimationId = -1;
        this.graphicId = -1;
        this.animationId = -1;
        this.L = -1000;
        this.short_ = 100;
        this.size = 1;
        this.protected_ = false;
        this.pathFlags = new boolean[10];
        this.A = -1;
        this.assert_ = -1;
        this.public_ = -1;
        this.while_ = -1;
    }

    /**
     * Keeps pathX[0] and pathY[0], so the entity stays on its current tile with no history behind
     * it.
     */
    public final void clearPath() {
        pathLength = 0;
        i = 0;
    }

    // Moves to the tile, appending to the path when close, otherwise teleporting
    public final void moveTo(int x, int y, boolean teleport) {
        if ((this.animationId != -1) && (AnimationSequence.table[this.animationId].cancelOnMove == 1)) {
            this.animationId = -1;
        }
        if (!teleport) {
            int dx = x - this.pathX[0];
            int dy = y - this.pathY[0];
            // Without teleport, and within 8 tiles on both axes, the tile is queued as a step.
            if ((dx >= -8) && (dx <= 8) && (dy >= -8) && (dy <= 8)) {
                if (pathLength < 9) {
                    pathLength++;
                }

                for (int index = pathLength; index > 0; --index) {
                    pathX[index] = pathX[(index - 1)];
                    pathY[index] = pathY[(index - 1)];
                    pathFlags[index] = pathFlags[(index - 1)];
                }
                pathX[0] = x;
                pathY[0] = y;
                // Queued tiles are always pushed with the flag false, unlike step, which takes it
                // from its caller.
                pathFlags[0] = false;
                return;
            }
        }
        // A teleport or a jump beyond 8 tiles drops the history and leaves only the new tile. Fine
        // coordinates are set only on this path.
        pathLength = 0;
        i = 0;
        native_ = 0;
        pathX[0] = x;
        pathY[0] = y;
        // Tile times 128 plus size times 64 gives the fine coordinate; tile 10 with size 1 gives 1344.
        fineX = (pathX[0] * 128 + this.size * 64);
        fineY = (pathY[0] * 128 + this.size * 64);
    }

    // Fills the first of the four slots that has expired by the given time
    public final void addMark(int type, int offset, int time, int y) {
        // Slots are tried in order 0 to 3. When none has expired, the mark is dropped without
        // notice.
        for (int slot = 0; slot < 4; slot++) {
            if (markExpiry[slot] <= time) {
                false_[slot] = y;
                default_[slot] = 5;
                final_[slot] = 230;
                markAmount[slot] = (offset * Client.markAmountMultiplier);
                // A given type of 0 is replaced unless keepGivenMarkType is set: it becomes 1 for
                // a positive offset and stays 0 otherwise. For example, type 0 with offset 5
                // stores 1.
                if (Client.keepGivenMarkType) {
                    markType[slot] = type;
                } else if (type == 0) {
                    if (offset > 0) {
                        markType[slot] = 1;
                    } else if (offset <= 0) {
                        markType[slot] = 0;
                    }
                } else {
                    markType[slot] = type;
                }
                // With time 100 the expiry is 170, so the slot can be reused from time 170 on.
                markExpiry[slot] = (time + 70);
                return;
            }
        }
    }
}
