/*
 * Menu item drawn with the image bank's drawPulse, index 2, placed 10 px up and left of the given
 * point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class WaterMenuItem extends MenuItem {
   WaterMenuItem(GardenScreen screen, String label, Action action) {
      super(label, action);
   }

   public final void paint(Graphics g, int x, int y) {
      ImageBank.instance.drawPulse(g, 2, x - 10, y - 10, 0);
   }
}
