package com.solvonex.client;

/**
 * Mutable integer triple.
 */
public final class Vector3 {

    /**
     * Shared instance: calling add on it changes it for every holder.
     */
    public static final Vector3 SHARED_ZERO = new Vector3(0, 0, 0);
    private int x;
    private int y;
    private int z;

    public Vector3(int x, int y, int z) {
        super();

        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    @Override
    public final String toString() {
        return "Vector{" + "x=" + x + ", y=" + y + ", z=" + z + '}';
    }

    /**
     * Adds in place and returns this. subtract and divide instead return new objects.
     */
    public final Vector3 add(Vector3 add) {
        this.x += add.x;
        this.y += add.y;
        this.z += add.z;
        return this;
    }

    public final Vector3 subtract(Vector3 subtract) {
        return new Vector3(x - subtract.x, y - subtract.y, z - subtract.z);
    }

    public final Vector3 divide(float denom) {
        // The int cast truncates toward zero: (7, -7, 3) divided by 2 gives (3, -3, 1).
        return new Vector3((int) (x / denom), (int) (y / denom), (int) (z / denom));
    }

    @Override
    public final Vector3 clone() {
        return new Vector3(this.x, this.y, this.z);
    }
}
