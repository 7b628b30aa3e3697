/*
 * Wraps a model that subclasses supply through getDelegate, drawing it and copying its height on
 * each render.
 */
package com.solvonex.client;

public class DelegatingNode extends CacheNode {
  public VertexNormal[] vertexNormals;

  public int modelHeight = 1000;

  /**
   * Returns null here, so render draws nothing and the height stays 1000 unless a subclass
   * overrides this.
   */
  public Model getDelegate() {
    return null;
  }

  // Takes over the delegate's height and forwards the call to it.
  public void render(
          int orientation, int pitchSin, int pitchCos, int yawSin, int yawCos, int x, int y, int z, int uid, int extra) {
    Model delegate = this.getDelegate();
    if (delegate != null) {
      this.modelHeight = delegate.modelHeight;
      delegate.render(orientation, pitchSin, pitchCos, yawSin, yawCos, x, y, z, uid, extra);
    }
  }
}
