package com.solvonex.client;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the 3D renderer's scene (outside code that can't be had). It keeps what MapRegionBuilder hands
 * it (tiles, objects, walls, occluders) so the built region can be read back, answers MapRegionBuilder's
 * queries from that, and draws a plain top-down view of the tile colours instead of 3D.
 * Coordinates are MapRegionBuilder's: plane, then first and second tile index.
 */
public final class Scene {

	/** One object handed to the scene. */
	public static final class Placed {
		public final String kind;
		public final int plane;
		public final int first;
		public final int second;
		public final int key;
		public final int id;
		public final byte config;
		public final DelegatingNode model;

		Placed(String kind, int plane, int first, int second, int key, int id, byte config, DelegatingNode model) {
			this.kind = kind;
			this.plane = plane;
			this.first = first;
			this.second = second;
			this.key = key;
			this.id = id;
			this.config = config;
			this.model = model;
		}
	}

	/** Occluder boxes as {pass, minFirst, zBottom, maxFirst, maxSecond, zTop, minSecond, kind}. */
	public static final List<int[]> occluders = new ArrayList<>();

	public final List<Placed> objects = new ArrayList<>();
	public final boolean[][][] tile = new boolean[4][104][104];
	public final int[][][] tileShape = new int[4][104][104];
	/** The colour the tile shows: its shaped floor's, or else its blended colour. */
	public final int[][][] tileRgb = new int[4][104][104];
	private final int[][][] wallKey = new int[4][104][104];
	private final int[][][] wallId = new int[4][104][104];

	/** A new scene replaces the last one, occluders included. */
	public Scene() {
		occluders.clear();
	}

	public static void addOccluder(int pass, int minFirst, int zBottom, int maxFirst, int maxSecond, int zTop, int minSecond, int kind) {
		occluders.add(new int[] { pass, minFirst, zBottom, maxFirst, maxSecond, zTop, minSecond, kind });
	}

	public boolean addObject(int key, byte config, int z, int sizeSecond, DelegatingNode model, int sizeFirst, int plane, int yawExtra, int second, int first, int id) {
		objects.add(new Placed("object", plane, first, second, key, id, config, model));
		return true;
	}

	public void addWall(int bits, DelegatingNode primary, int key, int second, byte config, int first, DelegatingNode secondary, int z, int secondaryBits, int plane, int id) {
		objects.add(new Placed("wall", plane, first, second, key, id, config, primary));
		wallKey[plane][first][second] = key;
		wallId[plane][first][second] = id;
	}

	public void addGroundDecoration(int plane, int z, int second, DelegatingNode model, byte config, int key, int first, int id) {
		objects.add(new Placed("ground", plane, first, second, key, id, config, model));
	}

	public void addWallDecoration(int key, int second, int angle, int plane, int offA, int z, DelegatingNode model, int first, byte config, int offB, int bits, int id) {
		objects.add(new Placed("decoration", plane, first, second, key, id, config, model));
	}

	public int getWallKey(int plane, int first, int second) {
		return wallKey[plane][first][second];
	}

	public int getWallId(int plane, int first, int second) {
		return wallId[plane][first][second];
	}

	// Wall-decoration displacement, logic planes, the light and bridges only matter to drawing in
	// 3D: taken and dropped.
	public void setWallDisplacement(int second, int displacement, int first, int plane) {
	}

	public void addTile(int plane, int first, int second, int shape, int rotation, int texture, int k154, int h0, int h1, int h2, int h3, int c0, int c1, int c2, int c3, int u0, int u1, int u2, int u3, int rgbBlend, int rgbFloor, boolean textured) {
		tile[plane][first][second] = true;
		tileShape[plane][first][second] = shape;
		tileRgb[plane][first][second] = shape == 0 || rgbFloor == 0 ? rgbBlend : rgbFloor;
	}

	public void setLogicPlane(int plane, int first, int second, int logic) {
	}

	public void setLight(int x, int y, int z) {
	}

	public void markBridge(int second, int first) {
	}

	/**
	 * Draws the tiles of a plane from above, 10 pixels a tile, centred on the camera (world
	 * units, 128 per tile), so the ground scrolls as the camera flies; objects are dark dots and
	 * the camera a white cross with a line for its yaw (2048 per turn).
	 */
	public void draw(Graphics g, int width, int height, int plane, int cameraFirst, int cameraSecond, int yaw) {
		int size = 10;
		int cx = width / 2;
		int cy = height / 2;
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, width, height);
		for (int f = 0; f < 104; f++) {
			for (int s = 0; s < 104; s++) {
				if (tile[plane][f][s]) {
					g.setColor(new Color(tileRgb[plane][f][s]));
					g.fillRect(cx + (f * 128 - cameraFirst) * size / 128, cy - ((s + 1) * 128 - cameraSecond) * size / 128, size, size);
				}
			}
		}
		g.setColor(Color.DARK_GRAY);
		for (Placed p : objects) {
			if (p.plane == plane) {
				g.fillRect(cx + (p.first * 128 - cameraFirst) * size / 128 + 2, cy - ((p.second + 1) * 128 - cameraSecond) * size / 128 + 2, size - 4, size - 4);
			}
		}
		double angle = yaw * Math.PI / 1024.0D;
		g.setColor(Color.WHITE);
		g.drawLine(cx - 6, cy, cx + 6, cy);
		g.drawLine(cx, cy - 6, cx, cy + 6);
		g.drawLine(cx, cy, cx + (int) (20 * Math.sin(angle)), cy - (int) (20 * Math.cos(angle)));
	}
}
