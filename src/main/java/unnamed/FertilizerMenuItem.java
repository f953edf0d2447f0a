/*
 * Menu item that keeps its FertilizerSlot and paints by delegating to that slot's drawAt, which
 * draws nothing for negative item ids.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class FertilizerMenuItem extends MenuItem {

   private final FertilizerSlot item;

   FertilizerMenuItem(FertilizerListAction list, String text, Action action, FertilizerSlot item) {
      super(text, action);
      this.item = item;
   }

   public final void paint(Graphics graphics, int x, int y) {
      item.drawAt(graphics, x, y);
   }
}
