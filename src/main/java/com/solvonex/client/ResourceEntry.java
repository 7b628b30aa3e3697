/*
 * Cache node holding data bytes with size, checksum, version and revision fields. A new entry
 * starts valid.
 */
package com.solvonex.client;

public final class ResourceEntry extends CacheNode
{
    public int size;
    public boolean valid;
    public byte[] data;
    public int checksum;
    public int version;
    public int revision;

    public ResourceEntry()
    {
        valid = true;
    }
}
