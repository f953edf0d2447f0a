/*
 * Menu item painted as ImageBank glow index 4, drawn 10 pixels up and left of the given point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class CollectMoneyButton extends MenuItem {
   CollectMoneyButton(GardenScreen screen, String label, Action action) {
      super(label, action);
   }

   public final void paint(Graphics g, int x, int y) {
      ImageBank.instance.drawGlow(g, 4, x - 10, y - 10, 0);
   }
}
