package unnamed;

import javax.microedition.lcdui.Graphics;

public final class FloatingText extends GardenEffect {
   private String text;
   private int duration;
   private int elapsed;

   public final void show(String text, int x, int y, int duration, int style) {
      super.setRange(x, y);
      this.text = text;
      this.elapsed = 0;
      this.duration = duration;
   }

   public final void paint(Graphics g) {
      if(this.active) {
         TextRenderer.drawText(g, this.text, this.range.x, this.range.y, this.duration, this.elapsed, 2);
      }
   }

   public final void update() {
      if(this.active) {
         this.range.y -= 2;
         ++this.frameCounter;
         if(this.frameCounter > 20) {
            this.active = false;
         }
      }
   }
}
