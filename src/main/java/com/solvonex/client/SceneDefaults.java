package com.solvonex.client;

public final class SceneDefaults extends Tween
{

   public
   SceneDefaults()
   {
      this.setStartState(new Vector3(0, -1, 0));
      this.setEndState(new Vector3(0, -1, 0));
      this.setPendingState(new Vector3(0, 0, 0));
      this.setSteps(19);
      this.setFromB(16777215);
      this.setFrames(4);
      this.setFromC(1.25f);
      this.setToA(0.0f);
      this.setToC(0.095f);
      this.update();
      this.setStepB(0);
   }
}
