/*
 * Presets a Tween: equal downward start and end velocity, no drift, 19 steps, 4 frames and size
 * 1.25 to 0.095; setStepColor runs after update.
 */
package com.solvonex.client;

public final class SceneDefaults extends Tween
{

   public
   SceneDefaults()
   {
      this.setStartVelocity(new Vector3(0, -1, 0));
      this.setEndVelocity(new Vector3(0, -1, 0));
      this.setDrift(new Vector3(0, 0, 0));
      this.setSteps(19);
      this.setFromColor(16777215);
      this.setFrames(4);
      this.setFromSize(1.25f);
      this.setToA(0.0f);
      this.setToSize(0.095f);
      this.update();
      this.setStepColor(0);
   }
}
