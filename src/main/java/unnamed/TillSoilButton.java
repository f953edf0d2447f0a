/*
 * Menu item drawn with the image bank's drawGlow, index 6, placed 10 px up and left of the given
 * point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class TillSoilButton extends MenuItem {

    TillSoilButton(GardenScreen screen, String text, Action action) {
        super(text, action);
    }

    public final void paint(Graphics g, int x, int y) {
        ImageBank.instance.drawGlow(g, 6, x - 10, y - 10, 0);
    }
}
