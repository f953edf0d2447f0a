/*
 * Effect that cycles frames of the glow animation at its origin. The frame advances every
 * frameDelay ticks, and the effect turns inactive once frameCounter passes duration.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class GrowthEffect extends GardenEffect {
   public int frameDelay = 5;
   public int duration = 40;
   private int firstFrame;
   private int frameCount = 1;
   private int frame;

   public final void start(int x, int y, int firstFrame, int frameCount) {
      super.startAt(x, y);
      this.firstFrame = firstFrame;
      this.frameCount = frameCount;
      this.frame = 0;
   }

   public final void update() {
      if (this.active) {
         ++this.frameCounter;
         if (this.frameCounter % this.frameDelay == 0) {
            ++this.frame;
         }

         if (this.frameCounter > this.duration) {
            this.active = false;
         }
      }
   }

   public final void paint(Graphics g) {
      if (this.active) {
         // With firstFrame 10 and frameCount 3, the frames drawn run 10, 11, 12, 10, and so on.
         ImageBank.instance.glowAnim.drawFrame(this.firstFrame + this.frame % this.frameCount, this.origin.x, this.origin.y, 0, g);
      }
   }
}
