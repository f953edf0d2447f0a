/*
 * Text effect that drifts upward from its start point and switches itself off after a short time.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class FloatingText extends GardenEffect {
   private String text;
   private int textColor;
   private int outlineColor;

   /**
    * The outline is always drawn in colour 0.
    */
   public final void show(String text, int x, int y, int textColor, int style) {
      super.startAt(x, y);
      this.text = text;
      this.outlineColor = 0;
      this.textColor = textColor;
   }

   public final void paint(Graphics g) {
      if(this.active) {
         TextRenderer.drawText(g, this.text, this.origin.x, this.origin.y, this.textColor, this.outlineColor, 2);
      }
   }

   public final void update() {
      if(this.active) {
         // Each update raises the text 2 pixels and counts a frame; the effect ends once the
         // counter passes 20.
         this.origin.y -= 2;
         ++this.frameCounter;
         if(this.frameCounter > 20) {
            this.active = false;
         }
      }
   }
}
