/*
 * Menu item drawn with the image bank's drawGlow, index 12, placed 10 px up and left of the given
 * point; the garden screen argument is passed to it but not stored.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class UpgradeMenuItem extends MenuItem
{
    UpgradeMenuItem(final GardenScreen gardenScreen, final String labelText, final Action action) {
        super(labelText, action);
    }
    
    @Override
    public final void paint(final Graphics graphics, final int itemX, final int itemY) {
        ImageBank.instance.drawGlow(graphics, 12, itemX - 10, itemY - 10, 0);
    }
}
