/*
 * Holds a set of fixed integer constants and one shared static map from integer to integer.
 */
package com.solvonex.client;

import java.util.HashMap;

public final class ug {

    public static final int case_ = 12155;
    /**
     * Only the reference is final: the map starts empty, and entries can still be added or removed
     * by any code.
     */
    public static final HashMap<Integer, Integer> void_ = new HashMap<>();
    public static final int int_ = 12167;
    public static final int try_ = 12165;
    public static final int super_ = 12166;
    public static final int false_ = 12158;
    public static final int const_ = 18016;
    public static final int float_ = 12159;
    public static final int byte_ = 12160;
    public static final int long_ = 12161;
    public static final int goto_ = 12163;
    public static final int final_ = 12162;
    public static final int null_ = 12168;
    public static final int new_ = 12164;
}
