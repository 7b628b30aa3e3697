package com.solvonex.client;

public final class AnimationState
   extends DelegatingNode
{
   private final co animSet;
   public boolean finished = false;
   private int frameNumber;
   private int elapsedTicks;
   public final int height;
   public final int offsetX;
   public final int offsetY;
   public final int super_;
   public final int totalX;

   public AnimationState(int id, int x, int dx, int frameSetIndex, int height, int offsetY, int offsetX)
   {
       // animSet comes straight from the shared co.super_ table, so frameSetIndex must be a valid
       // index into it; the stored fields are never changed after construction.
       this.animSet = co.super_[frameSetIndex];
       this.super_ = id;
       this.offsetX = offsetX;
       this.offsetY = offsetY;
       this.height = height;
       this.totalX = x + dx;
       this.finished = false;
   }

    @Override
   public pj getDelegate()
   {
      // Without a base there is nothing to copy, so no frame is built and null is returned.
      pj base = this.animSet.void__4();
      if (base == null)
      {
         return null;
      }

      int frameLength = this.animSet.try_.const_[this.frameNumber];
      pj frame = new pj(true, ObjectDefinition.isNull(frameLength), false, base);
      // Once the animation has finished, the frame is returned with only the steps below, skipping
      // the per-frame steps in this block.
      if (!this.finished)
      {
         frame.this_();
         frame.null__2(frameLength);
         frame.for_ = null;
         frame.l = null;
      }

      if (this.animSet.new_ != 128 || this.animSet.const_ != 128)
      {
         frame.void__13(this.animSet.new_, this.animSet.new_, this.animSet.const_);
      }

      // do__2 is called once for each 90 of short_, so 270 means three calls; any value other than
      // 0, 90, 180 or 270 adds no calls.
      if (this.animSet.short_ != 0)
      {
         if (this.animSet.short_ == 90)
         {
            frame.do__2();
         }

         if (this.animSet.short_ == 180)
         {
            frame.do__2();
            frame.do__2();
         }

         if (this.animSet.short_ == 270)
         {
            frame.do__2();
            frame.do__2();
            frame.do__2();
         }
      }

      frame.void__19(64 + this.animSet.false_, 850 + this.animSet.goto_, -30, -50, -30, true);
      return frame;
   }

   public void advance(int delta)
   {
      this.elapsedTicks += delta;

      // A frame lasts one tick more than void__5 reports. With a value of 3 and 5 elapsed ticks, 5
      // > 3 moves to the next frame with 5 - 4 = 1 tick left.
      while (this.elapsedTicks > this.animSet.try_.void__5(this.frameNumber))
      {
         this.elapsedTicks -= this.animSet.try_.void__5(this.frameNumber) + 1;
         ++this.frameNumber;
         // past the last frame: wrap to the first one and mark the animation as finished
         if (this.frameNumber >= this.animSet.try_.super_ && (this.frameNumber < 0 || this.frameNumber >= this.animSet.try_.super_))
         {
            this.frameNumber = 0;
            this.finished = true;
         }
      }
   }
}
