package com.solvonex.client;

/**
 * A 3D model: vertices, triangles with colours, and the labels that animation frames move. The
 * data and what is computed on it (merging, recolouring, frames, lighting, bounds) are real;
 * drawing goes to the renderer stand-in ModelRasterizer.
 */
public class pj extends DelegatingNode {
	/** The shared model that animated copies are built in; each use overwrites it. */
	public static pj b = new pj();
	/** Raw models by id; an entry is null while it is not loaded. */
	public static pj[] table = new pj[0];

	public int vertexCount;
	public int[] verticesX;
	public int[] verticesY;
	public int[] verticesZ;
	public int faceCount;
	public int[] facesA;
	public int[] facesB;
	public int[] facesC;
	public int[] faceColors;
	public int[] faceAlphas;
	/** Per vertex and per face: the label a frame's base entries name, or null for none. */
	public int[] vertexLabels;
	public int[] faceLabels;
	/** Per face lightness from void__19. */
	public int[] faceShades;
	/** Vertex and face indices grouped by label; built by this_ for frames, dropped after. */
	public int[][] for_;
	public int[][] l;
	/** Set when the model is handed to the scene. */
	public boolean i;
	/** The horizontal radius, from const_. */
	public int synchronized_;
	private int originX;
	private int originY;
	private int originZ;

	public pj() {
	}

	// A raw model by id, or null when it is not there.
	public static pj void__10(int modelId) {
		return modelId < table.length ? table[modelId] : null;
	}

	/**
	 * The raw model of an id a config table names. There are no model files, so it is a blank
	 * placeholder, made once and kept in table.
	 */
	public static pj placeholder(int modelId) {
		if (modelId >= table.length) {
			table = java.util.Arrays.copyOf(table, modelId + 1);
		}
		if (table[modelId] == null) {
			table[modelId] = new pj(new pj[0]);
		}
		return table[modelId];
	}

	public pj(pj[] parts) {
		this(parts.length, parts);
	}

	/**
	 * Merges the first count parts into one model; null parts are skipped.
	 */
	public pj(int count, pj[] parts) {
		for (int p = 0; p < count; p++) {
			if (parts[p] != null) {
				vertexCount += parts[p].vertexCount;
				faceCount += parts[p].faceCount;
			}
		}
		verticesX = new int[vertexCount];
		verticesY = new int[vertexCount];
		verticesZ = new int[vertexCount];
		vertexLabels = new int[vertexCount];
		facesA = new int[faceCount];
		facesB = new int[faceCount];
		facesC = new int[faceCount];
		faceColors = new int[faceCount];
		faceAlphas = new int[faceCount];
		faceLabels = new int[faceCount];
		int v = 0;
		int f = 0;
		for (int p = 0; p < count; p++) {
			pj part = parts[p];
			if (part == null) {
				continue;
			}
			for (int k = 0; k < part.faceCount; k++, f++) {
				facesA[f] = part.facesA[k] + v;
				facesB[f] = part.facesB[k] + v;
				facesC[f] = part.facesC[k] + v;
				faceColors[f] = part.faceColors[k];
				faceAlphas[f] = part.faceAlphas == null ? 0 : part.faceAlphas[k];
				faceLabels[f] = part.faceLabels == null ? 0 : part.faceLabels[k];
			}
			for (int k = 0; k < part.vertexCount; k++, v++) {
				verticesX[v] = part.verticesX[k];
				verticesY[v] = part.verticesY[k];
				verticesZ[v] = part.verticesZ[k];
				vertexLabels[v] = part.vertexLabels == null ? 0 : part.vertexLabels[k];
			}
		}
		const_();
	}

	/**
	 * A copy of base for animating: the arrays a flag names are shared with base, the others
	 * copied (a frame of -1 changes no vertex, so its copy can share them).
	 */
	public pj(boolean shareColors, boolean shareVertices, boolean shareAlphas, pj base) {
		void__15(base, shareVertices);
		if (!shareColors) {
			faceColors = base.faceColors.clone();
		}
		if (!shareAlphas && base.faceAlphas != null) {
			faceAlphas = base.faceAlphas.clone();
		}
	}

	/**
	 * Makes this model a copy of src; the vertices are shared or copied.
	 */
	public void void__15(pj src, boolean shareVertices) {
		vertexCount = src.vertexCount;
		faceCount = src.faceCount;
		if (shareVertices) {
			verticesX = src.verticesX;
			verticesY = src.verticesY;
			verticesZ = src.verticesZ;
		} else {
			verticesX = src.verticesX.clone();
			verticesY = src.verticesY.clone();
			verticesZ = src.verticesZ.clone();
		}
		facesA = src.facesA;
		facesB = src.facesB;
		facesC = src.facesC;
		faceColors = src.faceColors;
		faceAlphas = src.faceAlphas;
		vertexLabels = src.vertexLabels;
		faceLabels = src.faceLabels;
		for_ = src.for_;
		l = src.l;
		faceShades = src.faceShades;
		vertexNormals = src.vertexNormals;
		modelHeight = src.modelHeight;
		synchronized_ = src.synchronized_;
	}

	// Recolours every face of colour from.
	public void void__20(int from, int to) {
		for (int f = 0; f < faceCount; f++) {
			if (faceColors[f] == from) {
				faceColors[f] = to;
			}
		}
	}

	/**
	 * Groups the vertices and faces by label, ready for frames.
	 */
	public void this_() {
		for_ = group(vertexLabels, vertexCount);
		l = group(faceLabels, faceCount);
	}

	private static int[][] group(int[] labels, int count) {
		if (labels == null) {
			return new int[0][];
		}
		int max = -1;
		int[] sizes = new int[256];
		for (int k = 0; k < count; k++) {
			sizes[labels[k]]++;
			max = Math.max(max, labels[k]);
		}
		int[][] groups = new int[max + 1][];
		for (int g = 0; g <= max; g++) {
			groups[g] = new int[sizes[g]];
			sizes[g] = 0;
		}
		for (int k = 0; k < count; k++) {
			groups[labels[k]][sizes[labels[k]]++] = k;
		}
		return groups;
	}

	// Applies one frame; -1 or a frame not loaded changes nothing.
	public void null__2(int frameId) {
		if (for_ == null || frameId == -1) {
			return;
		}
		ObjectDefinition frame = ObjectDefinition.get(frameId);
		if (frame == null) {
			return;
		}
		for (int k = 0; k < frame.count; k++) {
			int entry = frame.indices[k];
			transform(frame.group.new_[entry], frame.group.goto_[entry], frame.values0[k], frame.values1[k], frame.values2[k]);
		}
	}

	/**
	 * Applies two frames at once: frame1 moves the base entries listed in merge, frame2 all the
	 * others; both set origins (type 0).
	 */
	public void void__5(int[] merge, int frame2, int frame1) {
		if (frame1 == -1) {
			return;
		}
		if (merge == null || frame2 == -1) {
			null__2(frame1);
			return;
		}
		ObjectDefinition first = ObjectDefinition.get(frame1);
		ObjectDefinition second = ObjectDefinition.get(frame2);
		if (first == null || second == null || for_ == null) {
			null__2(frame1);
			return;
		}
		for (int k = 0; k < first.count; k++) {
			int entry = first.indices[k];
			if (first.group.new_[entry] == 0 || listed(merge, entry)) {
				transform(first.group.new_[entry], first.group.goto_[entry], first.values0[k], first.values1[k], first.values2[k]);
			}
		}
		for (int k = 0; k < second.count; k++) {
			int entry = second.indices[k];
			if (second.group.new_[entry] == 0 || !listed(merge, entry)) {
				transform(second.group.new_[entry], second.group.goto_[entry], second.values0[k], second.values1[k], second.values2[k]);
			}
		}
	}

	private static boolean listed(int[] list, int value) {
		for (int item : list) {
			if (item == value) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Type 0 sets the origin (the mean of the labelled vertices plus the values), 1 moves, 2
	 * rotates about the origin (values in 1/256 turns, z then x then y), 3 scales about the origin
	 * (128 = unchanged), 5 adds to the labelled faces' alpha.
	 */
	private void transform(int type, int[] labels, int dx, int dy, int dz) {
		if (type == 5) {
			if (faceAlphas == null) {
				faceAlphas = new int[faceCount];
			}
			for (int label : labels) {
				if (label < l.length) {
					for (int f : l[label]) {
						faceAlphas[f] = Math.max(0, Math.min(255, faceAlphas[f] + dx * 8));
					}
				}
			}
			return;
		}
		if (type == 0) {
			int n = 0;
			originX = 0;
			originY = 0;
			originZ = 0;
			for (int label : labels) {
				if (label < for_.length) {
					for (int v : for_[label]) {
						originX += verticesX[v];
						originY += verticesY[v];
						originZ += verticesZ[v];
						n++;
					}
				}
			}
			if (n > 0) {
				originX /= n;
				originY /= n;
				originZ /= n;
			}
			originX += dx;
			originY += dy;
			originZ += dz;
			return;
		}
		double ax = (dx & 255) * Math.PI / 128;
		double ay = (dy & 255) * Math.PI / 128;
		double az = (dz & 255) * Math.PI / 128;
		for (int label : labels) {
			if (label >= for_.length) {
				continue;
			}
			for (int v : for_[label]) {
				if (type == 1) {
					verticesX[v] += dx;
					verticesY[v] += dy;
					verticesZ[v] += dz;
				} else if (type == 2) {
					double x = verticesX[v] - originX;
					double y = verticesY[v] - originY;
					double z = verticesZ[v] - originZ;
					double t = x * Math.cos(az) - y * Math.sin(az);
					y = x * Math.sin(az) + y * Math.cos(az);
					x = t;
					t = y * Math.cos(ax) - z * Math.sin(ax);
					z = y * Math.sin(ax) + z * Math.cos(ax);
					y = t;
					t = x * Math.cos(ay) + z * Math.sin(ay);
					z = z * Math.cos(ay) - x * Math.sin(ay);
					x = t;
					verticesX[v] = (int) Math.round(x) + originX;
					verticesY[v] = (int) Math.round(y) + originY;
					verticesZ[v] = (int) Math.round(z) + originZ;
				} else if (type == 3) {
					verticesX[v] = (verticesX[v] - originX) * dx / 128 + originX;
					verticesY[v] = (verticesY[v] - originY) * dy / 128 + originY;
					verticesZ[v] = (verticesZ[v] - originZ) * dz / 128 + originZ;
				}
			}
		}
	}

	/**
	 * Recomputes the bounds after the vertices changed: the height above the base (models point
	 * up along -y) and the horizontal radius.
	 */
	public void const_() {
		int height = 0;
		int radius = 0;
		for (int v = 0; v < vertexCount; v++) {
			height = Math.max(height, -verticesY[v]);
			radius = Math.max(radius, (int) Math.sqrt((double) verticesX[v] * verticesX[v] + (double) verticesZ[v] * verticesZ[v]));
		}
		modelHeight = height;
		synchronized_ = radius;
	}

	public void float__3(int dx, int dy, int dz) {
		for (int v = 0; v < vertexCount; v++) {
			verticesX[v] += dx;
			verticesY[v] += dy;
			verticesZ[v] += dz;
		}
	}

	// 128 keeps an axis unchanged.
	public void void__13(int sx, int sy, int sz) {
		for (int v = 0; v < vertexCount; v++) {
			verticesX[v] = verticesX[v] * sx / 128;
			verticesY[v] = verticesY[v] * sy / 128;
			verticesZ[v] = verticesZ[v] * sz / 128;
		}
	}

	// A quarter turn about the vertical axis; four make a full turn.
	public void do__2() {
		for (int v = 0; v < vertexCount; v++) {
			int x = verticesX[v];
			verticesX[v] = verticesZ[v];
			verticesZ[v] = -x;
		}
	}

	/**
	 * Lights the faces: each face's lightness is ambient plus its facing toward the light
	 * (lightX, lightY, lightZ) weighted by contrast, kept within 0..127. The vertex normals are
	 * kept when keepNormals is set.
	 */
	public void void__19(int ambient, int contrast, int lightX, int lightY, int lightZ, boolean keepNormals) {
		double lightLength = Math.sqrt((double) lightX * lightX + (double) lightY * lightY + (double) lightZ * lightZ);
		faceShades = new int[faceCount];
		wf[] normals = new wf[vertexCount];
		for (int v = 0; v < vertexCount; v++) {
			normals[v] = new wf();
		}
		for (int f = 0; f < faceCount; f++) {
			int a = facesA[f];
			int b = facesB[f];
			int c = facesC[f];
			long ux = verticesX[b] - verticesX[a];
			long uy = verticesY[b] - verticesY[a];
			long uz = verticesZ[b] - verticesZ[a];
			long wx = verticesX[c] - verticesX[a];
			long wy = verticesY[c] - verticesY[a];
			long wz = verticesZ[c] - verticesZ[a];
			double nx = uy * wz - uz * wy;
			double ny = uz * wx - ux * wz;
			double nz = ux * wy - uy * wx;
			double length = Math.sqrt(nx * nx + ny * ny + nz * nz);
			if (length == 0 || lightLength == 0) {
				faceShades[f] = Math.max(0, Math.min(127, ambient));
				continue;
			}
			for (int corner : new int[]{a, b, c}) {
				normals[corner].x += (int) (nx * 256 / length);
				normals[corner].y += (int) (ny * 256 / length);
				normals[corner].z += (int) (nz * 256 / length);
				normals[corner].magnitude++;
			}
			double facing = (nx * lightX + ny * lightY + nz * lightZ) / (length * lightLength);
			faceShades[f] = Math.max(0, Math.min(127, ambient + (int) (facing * contrast / 16)));
		}
		vertexNormals = keepNormals ? normals : null;
	}

	@Override
	public void render(int orientation, int pitchSin, int pitchCos, int yawSin, int yawCos, int x, int y, int z, int uid, int extra) {
		ModelRasterizer.draw(this, orientation, x, y, z, uid);
	}
}
