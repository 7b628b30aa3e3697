package com.solvonex.client;

public final class AnimationState
   extends DelegatingNode
{
   private final SpotAnimation spotAnimation;
   public boolean finished = false;
   private int frameNumber;
   private int elapsedTicks;
   public final int height;
   public final int offsetX;
   public final int offsetY;
   public final int super_;
   public final int totalX;

   public AnimationState(int id, int x, int dx, int spotAnimationId, int height, int offsetY, int offsetX)
   {
       // spotAnimation comes straight from the shared SpotAnimation.table, so spotAnimationId must be a valid
       // index into it; the stored fields are never changed after construction.
       this.spotAnimation = SpotAnimation.table[spotAnimationId];
       this.super_ = id;
       this.offsetX = offsetX;
       this.offsetY = offsetY;
       this.height = height;
       this.totalX = x + dx;
       this.finished = false;
   }

    @Override
   public Model getDelegate()
   {
      // Without a base there is nothing to copy, so no frame is built and null is returned.
      Model base = this.spotAnimation.getModel();
      if (base == null)
      {
         return null;
      }

      int frameId = this.spotAnimation.sequence.frameIds[this.frameNumber];
      Model frame = new Model(true, ObjectDefinition.isNull(frameId), false, base);
      // Once the animation has finished, the frame is returned with only the steps below, skipping
      // the per-frame steps in this block.
      if (!this.finished)
      {
         frame.groupLabels();
         frame.applyFrame(frameId);
         frame.vertexGroups = null;
         frame.faceGroups = null;
      }

      if (this.spotAnimation.scaleXY != 128 || this.spotAnimation.scaleZ != 128)
      {
         frame.scale(this.spotAnimation.scaleXY, this.spotAnimation.scaleXY, this.spotAnimation.scaleZ);
      }

      // rotateQuarter is called once for each 90 of rotation, so 270 means three calls; any value other than
      // 0, 90, 180 or 270 adds no calls.
      if (this.spotAnimation.rotation != 0)
      {
         if (this.spotAnimation.rotation == 90)
         {
            frame.rotateQuarter();
         }

         if (this.spotAnimation.rotation == 180)
         {
            frame.rotateQuarter();
            frame.rotateQuarter();
         }

         if (this.spotAnimation.rotation == 270)
         {
            frame.rotateQuarter();
            frame.rotateQuarter();
            frame.rotateQuarter();
         }
      }

      frame.light(64 + this.spotAnimation.ambient, 850 + this.spotAnimation.contrast, -30, -50, -30, true);
      return frame;
   }

   public void advance(int delta)
   {
      this.elapsedTicks += delta;

      // A frame lasts one tick more than frameDuration reports. With a value of 3 and 5 elapsed ticks, 5
      // > 3 moves to the next frame with 5 - 4 = 1 tick left.
      while (this.elapsedTicks > this.spotAnimation.sequence.frameDuration(this.frameNumber))
      {
         this.elapsedTicks -= this.spotAnimation.sequence.frameDuration(this.frameNumber) + 1;
         ++this.frameNumber;
         // past the last frame: wrap to the first one and mark the animation as finished
         if (this.frameNumber >= this.spotAnimation.sequence.frameCount && (this.frameNumber < 0 || this.frameNumber >= this.spotAnimation.sequence.frameCount))
         {
            this.frameNumber = 0;
            this.finished = true;
         }
      }
   }
}
