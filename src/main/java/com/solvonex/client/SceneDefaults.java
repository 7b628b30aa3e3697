package com.solvonex.client;

public final class SceneDefaults extends xk
{

   public
   SceneDefaults()
   {
      this.case__3(new ui(0, -1, 0));
      this.void__6(new ui(0, -1, 0));
      this.float__3(new ui(0, 0, 0));
      this.case__4(19);
      this.const_(16777215);
      this.float__2(4);
      this.void__3(1.25f);
      this.case_(0.0f);
      this.float_(0.095f);
      this.void__8();
      this.void__12(0);
   }
}
