/*
 * Plain holder of public mutable ints and one byte array, with no methods, so callers fill and
 * read the fields directly.
 */
package com.solvonex.client;

public final class ChunkHeader
{
    public int length;
    public int width;
    public int mode;
    public int top;
    public int right;
    public int height;
    public int depth;
    public int value;
    public int offset;
    public int bottom;
    public int count;
    public int index;
    public int y;
    public byte[] data;
    public int x;
    public int flags;
    public int left;
}
