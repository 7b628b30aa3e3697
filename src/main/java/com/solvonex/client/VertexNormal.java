package com.solvonex.client;

/**
 * A vertex normal: the sum of the unit normals (scaled by 256) of the faces around a vertex, and
 * how many faces were added.
 */
public final class VertexNormal {
	public int x;
	public int y;
	public int z;
	public int magnitude;
}
