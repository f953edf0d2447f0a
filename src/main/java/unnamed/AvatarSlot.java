/*
 * Draws the slot as avatar itemId - 1, placed 10 px left of and above the given point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class AvatarSlot extends ItemSlot {
   public final void drawAt(Graphics g, int x, int y) {
      ImageBank.instance.drawAvatar(g, this.itemId - 1, x - 10, y - 10, 0);
   }
}
