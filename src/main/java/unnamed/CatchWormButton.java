/*
 * Menu item that paints only glow image 5, 10 px left of and above the given point, in place of
 * MenuItem's own painting.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class CatchWormButton extends MenuItem {

    CatchWormButton(GardenScreen screen, String text, Action action) {
        super(text, action);
    }

    public final void paint(Graphics g, int x, int y) {
        ImageBank.instance.drawGlow(g, 5, x - 10, y - 10, 0);
    }
}
