package com.solvonex.client;

/**
 * Stand-in for the 3D renderer's model rasterizer (outside code that can't be had): it draws
 * nothing and only counts the models handed to it.
 */
public final class ModelRasterizer {
	public static int drawn;

	public static void draw(Model model, int orientation, int x, int y, int z, int uid) {
		drawn++;
	}
}
