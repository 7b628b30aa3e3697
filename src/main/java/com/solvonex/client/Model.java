package com.solvonex.client;

/**
 * A 3D model: vertices, triangles with colours, and the labels that animation frames move. The
 * data and what is computed on it (merging, recolouring, frames, lighting, bounds) are real;
 * drawing goes to the renderer stand-in ModelRasterizer.
 */
public class Model extends DelegatingNode {
	/** The shared model that animated copies are built in; each use overwrites it. */
	public static Model sharedAnimated = new Model();
	/** Raw models by id; an entry is null while it is not loaded. */
	public static Model[] table = new Model[0];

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
	/** Per face lightness from light. */
	public int[] faceShades;
	/** Vertex and face indices grouped by label; built by groupLabels for frames, dropped after. */
	public int[][] vertexGroups;
	public int[][] faceGroups;
	/** Set when the model is handed to the scene. */
	public boolean inScene;
	/** The horizontal radius, from computeBounds. */
	public int horizontalRadius;
	private int originX;
	private int originY;
	private int originZ;

	public Model() {
	}

	// A raw model by id, or null when it is not there.
	public static Model get(int modelId) {
		return modelId < table.length ? table[modelId] : null;
	}

	/**
	 * The raw model of an id a config table names. There are no model files, so it is a blank
	 * placeholder, made once and kept in table.
	 */
	public static Model placeholder(int modelId) {
		if (modelId >= table.length) {
			table = java.util.Arrays.copyOf(table, modelId + 1);
		}
		if (table[modelId] == null) {
			table[modelId] = new Model(new Model[0]);
		}
		return table[modelId];
	}

	public Model(Model[] parts) {
		this(parts.length, parts);
	}

	/**
	 * Merges the first count parts into one model; null parts are skipped.
	 */
	public Model(int count, Model[] parts) {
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
			Model part = parts[p];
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
		computeBounds();
	}

	/**
	 * A copy of base for animating: the arrays a flag names are shared with base, the others
	 * copied (a frame of -1 changes no vertex, so its copy can share them).
	 */
	public Model(boolean shareColors, boolean shareVertices, boolean shareAlphas, Model base) {
		copyFrom(base, shareVertices);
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
	public void copyFrom(Model src, boolean shareVertices) {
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
		vertexGroups = src.vertexGroups;
		faceGroups = src.faceGroups;
		faceShades = src.faceShades;
		vertexNormals = src.vertexNormals;
		modelHeight = src.modelHeight;
		horizontalRadius = src.horizontalRadius;
	}

	// Recolours every face of colour from.
	public void recolor(int from, int to) {
		for (int f = 0; f < faceCount; f++) {
			if (faceColors[f] == from) {
				faceColors[f] = to;
			}
		}
	}

	/**
	 * Groups the vertices and faces by label, ready for frames.
	 */
	public void groupLabels() {
		vertexGroups = group(vertexLabels, vertexCount);
		faceGroups = group(faceLabels, faceCount);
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
	public void applyFrame(int frameId) {
		if (vertexGroups == null || frameId == -1) {
			return;
		}
		ObjectDefinition frame = ObjectDefinition.get(frameId);
		if (frame == null) {
			return;
		}
		for (int k = 0; k < frame.count; k++) {
			int entry = frame.indices[k];
			transform(frame.base.types[entry], frame.base.labels[entry], frame.values0[k], frame.values1[k], frame.values2[k]);
		}
	}

	/**
	 * Applies two frames at once: frame1 moves the base entries listed in merge, frame2 all the
	 * others; both set origins (type 0).
	 */
	public void applyMergedFrames(int[] merge, int frame2, int frame1) {
		if (frame1 == -1) {
			return;
		}
		if (merge == null || frame2 == -1) {
			applyFrame(frame1);
			return;
		}
		ObjectDefinition first = ObjectDefinition.get(frame1);
		ObjectDefinition second = ObjectDefinition.get(frame2);
		if (first == null || second == null || vertexGroups == null) {
			applyFrame(frame1);
			return;
		}
		for (int k = 0; k < first.count; k++) {
			int entry = first.indices[k];
			if (first.base.types[entry] == 0 || listed(merge, entry)) {
				transform(first.base.types[entry], first.base.labels[entry], first.values0[k], first.values1[k], first.values2[k]);
			}
		}
		for (int k = 0; k < second.count; k++) {
			int entry = second.indices[k];
			if (second.base.types[entry] == 0 || !listed(merge, entry)) {
				transform(second.base.types[entry], second.base.labels[entry], second.values0[k], second.values1[k], second.values2[k]);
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
				if (label < faceGroups.length) {
					for (int f : faceGroups[label]) {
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
				if (label < vertexGroups.length) {
					for (int v : vertexGroups[label]) {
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
			if (label >= vertexGroups.length) {
				continue;
			}
			for (int v : vertexGroups[label]) {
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
	public void computeBounds() {
		int height = 0;
		int radius = 0;
		for (int v = 0; v < vertexCount; v++) {
			height = Math.max(height, -verticesY[v]);
			radius = Math.max(radius, (int) Math.sqrt((double) verticesX[v] * verticesX[v] + (double) verticesZ[v] * verticesZ[v]));
		}
		modelHeight = height;
		horizontalRadius = radius;
	}

	public void translate(int dx, int dy, int dz) {
		for (int v = 0; v < vertexCount; v++) {
			verticesX[v] += dx;
			verticesY[v] += dy;
			verticesZ[v] += dz;
		}
	}

	// 128 keeps an axis unchanged.
	public void scale(int sx, int sy, int sz) {
		for (int v = 0; v < vertexCount; v++) {
			verticesX[v] = verticesX[v] * sx / 128;
			verticesY[v] = verticesY[v] * sy / 128;
			verticesZ[v] = verticesZ[v] * sz / 128;
		}
	}

	// A quarter turn about the vertical axis; four make a full turn.
	public void rotateQuarter() {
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
	public void light(int ambient, int contrast, int lightX, int lightY, int lightZ, boolean keepNormals) {
		double lightLength = Math.sqrt((double) lightX * lightX + (double) lightY * lightY + (double) lightZ * lightZ);
		faceShades = new int[faceCount];
		VertexNormal[] normals = new VertexNormal[vertexCount];
		for (int v = 0; v < vertexCount; v++) {
			normals[v] = new VertexNormal();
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
