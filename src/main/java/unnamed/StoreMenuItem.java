/*
 * Menu item drawn with the image bank's drawGlow, index 13, placed 10 px up and left of the given
 * point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class StoreMenuItem extends MenuItem {
   StoreMenuItem(GardenScreen screen, String label, Action action) {
      super(label, action);
   }

   public final void paint(Graphics g, int x, int y) {
      ImageBank.instance.drawGlow(g, 13, x - 10, y - 10, 0);
   }
}
