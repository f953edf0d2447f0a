/*
 * Menu item whose paint draws only ImageBank glow index 3, shifted 10 pixels left and up from the
 * given position, and not its label.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class DecorateMenuItem extends MenuItem
{
    DecorateMenuItem(final GardenScreen gardenScreen, final String labelText, final Action action) {
        super(labelText, action);
    }
    
    @Override
    public final void paint(final Graphics graphics, final int itemX, final int itemY) {
        ImageBank.instance.drawGlow(graphics, 3, itemX - 10, itemY - 10, 0);
    }
}
