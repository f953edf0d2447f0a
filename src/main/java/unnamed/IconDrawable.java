package unnamed;

import javax.microedition.lcdui.Graphics;

public final class IconDrawable extends ItemSlot {
   public final void drawAt(Graphics g, int x, int y) {
      if(this.id >= 0) {
         ImageBank.instance.drawBounce(g, this.id - 1, x - 10, y - 10, 0);
      }

   }
}
