package com.solvonex.client;

public class gh extends DelegatingNode {

    public int K;
    public int B;
    public int a;
    public int g;
    public int m;
    public int i;
    public int c;
    public int L;
    public int A;
    public int C;
    public int synchronized_;
    public final int[] boolean_;
    public int instanceof_;
    public int switch_;
    public boolean protected_;
    public int double_;
    public int while_;
    public int static_;
    public int native_;
    public int throw_;
    public int implements_;
    public int return_;
    public int volatile_;
    public int transient_;
    public final int[] private_;
    public int extends_;
    public int abstract_;
    public int strictfp_;
    public int[] default_ = new int[4];
    public int public_;
    public int package_;
    public final int[] import_;
    public int throws_;
    public int assert_;
    public int continue_;
    public final int[] interface_;
    public int finally_;
    public int do__2;
    public int else_;
    public int enum_;
    public int char_;
    public final int[] break_;
    public int catch_;
    public int this_;
    public int if__2;
    public String for_;
    public int class_;
    public int short_;
    public int true_;
    public int int_;
    public int[] final_ = new int[4];
    public final boolean[] null_;
    public int const_;
    public int[] false_ = new int[4];
    public int float_;
    public int void_;
    public int try_;
    public int long_;
    public int byte_;
    public int super_;
    public int new__4;

    public boolean void__4() {
        return false;
    }

    // Steps one tile in the given direction (0-7) and pushes the result onto the path history
    public final void void__5(boolean flag, int direction) {
        // Index 0 holds the newest tile.
        int x = interface_[0];
        int y = import_[0];
        // Direction steps are 0 (-1,+1), 1 (0,+1), 2 (+1,+1), 3 (-1,0), 4 (+1,0), 5 (-1,-1), 6
        // (0,-1) and 7 (+1,-1). Any other value pushes the current tile unchanged.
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
        // Clears a when yg.int_[a].class_ is 1. The -1 check skips the lookup when a is unset.
        if ((this.a != -1) && (yg.int_[this.a].class_ == 1)) {
            this.a = -1;
        }
        // K stops at 9, the last index of the ten-entry arrays, so the oldest entry falls off when
        // full.
        if (K < 9) {
            K++;
        }
        // Shifts from the top down, so each entry is copied before it is overwritten.
        for (int index = K; index > 0; --index) {
            interface_[index] = interface_[(index - 1)];
            import_[index] = import_[(index - 1)];
            null_[index] = null_[(index - 1)];
        }
        interface_[0] = x;
        import_[0] = y;
        null_[0] = flag;
    }

    public gh() {
        this.c = -1;
        this.interface_ = new int[10];
        this.import_ = new int[10];
        this.void_ = -1;
        this.switch_ = 32;
        this.byte_ = -1;
        this.abstract_ = 200;
        this.if__2 = -1;
        this.enum_ = -1;
        this.break_ = new int[4];
        this.boolean_ = new int[4];
        this.private_ = new int[4];
        this.continue_ = -1;
        this.super_ = -1;
        this.a = -1;
        this.L = -1000;
        this.short_ = 100;
        this.m = 1;
        this.protected_ = false;
        this.null_ = new boolean[10];
        this.A = -1;
        this.assert_ = -1;
        this.public_ = -1;
        this.while_ = -1;
    }

    public final void case_() {
        // Empties the queue; stored tiles remain but are no longer counted.
        K = 0;
        i = 0;
    }

    // Moves to the tile, appending to the path when close, otherwise teleporting
    public final void void__7(int x, int y, boolean flag) {
        if ((this.a != -1) && (yg.int_[this.a].class_ == 1)) {
            this.a = -1;
        }
        if (!flag) {
            int dx = x - this.interface_[0];
            int dy = y - this.import_[0];
            // Without flag, and within 8 tiles on both axes, the tile is queued as a step.
            if ((dx >= -8) && (dx <= 8) && (dy >= -8) && (dy <= 8)) {
                if (K < 9) {
                    K++;
                }

                for (int index = K; index > 0; --index) {
                    interface_[index] = interface_[(index - 1)];
                    import_[index] = import_[(index - 1)];
                    null_[index] = null_[(index - 1)];
                }
                interface_[0] = x;
                import_[0] = y;
                null_[0] = false;
                return;
            }
        }
        // Otherwise the queue is reset and the fine position jumps straight to the tile.
        K = 0;
        i = 0;
        native_ = 0;
        interface_[0] = x;
        import_[0] = y;
        // Tile times 128 plus m times 64 gives the fine coordinate; tile 10 with m 1 gives 1344.
        return_ = (interface_[0] * 128 + this.m * 64);
        g = (import_[0] * 128 + this.m * 64);
    }

    // Fills the first of the four slots that has expired by the given time
    public final void void__6(int flag, int offset, int time, int y) {
        for (int slot = 0; slot < 4; slot++) {
            // A slot is free once its expiry time has passed. If none is free, nothing is
            // recorded.
            if (private_[slot] <= time) {
                false_[slot] = y;
                default_[slot] = 5;
                final_[slot] = 230;
                break_[slot] = (offset * Client.Oa);
                if (Client.ME) {
                    boolean_[slot] = flag;
                } else if (flag == 0) {
                    if (offset > 0) {
                        boolean_[slot] = 1;
                    } else if (offset <= 0) {
                        boolean_[slot] = 0;
                    }
                } else {
                    boolean_[slot] = flag;
                }
                // Each entry stays for 70 time units.
                private_[slot] = (time + 70);
                return;
            }
        }
    }
}
