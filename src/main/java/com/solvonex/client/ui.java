package com.solvonex.client;

/**
 * Mutable integer triple.
 */
public final class ui {

    /**
     * Shared instance: calling float_ on it changes it for every holder.
     */
    public static final ui case_ = new ui(0, 0, 0);
    private int x;
    private int y;
    private int z;

    public ui(int x, int y, int z) {
        super();

        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int void__2() {
        return x;
    }

    public int case_() {
        return y;
    }

    public int float__2() {
        return z;
    }

    @Override
    public final String toString() {
        return "Vector{" + "x=" + x + ", y=" + y + ", z=" + z + '}';
    }

    /**
     * Adds in place and returns this. void__3 and void_ instead return new objects.
     */
    public final ui float_(ui add) {
        this.x += add.x;
        this.y += add.y;
        this.z += add.z;
        return this;
    }

    public final ui void__3(ui subtract) {
        return new ui(x - subtract.x, y - subtract.y, z - subtract.z);
    }

    public final ui void_(float denom) {
        // The int cast truncates toward zero: (7, -7, 3) divided by 2 gives (3, -3, 1).
        return new ui((int) (x / denom), (int) (y / denom), (int) (z / denom));
    }

    @Override
    public final ui clone() {
        return new ui(this.x, this.y, this.z);
    }
}
