/*
 * Item slot drawn as fertilizer icon itemId - 1; negative ids draw nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class FertilizerSlot extends ItemSlot {
   public final void drawAt(Graphics g, int x, int y) {
      if(this.itemId >= 0) {
         ImageBank.instance.drawFertilizer(g, this.itemId - 1, x - 10, y - 10, 0);
      }

   }
}
