package unnamed;

import javax.microedition.lcdui.Graphics;

final class DecorateMenuItem extends MenuItem
{
    DecorateMenuItem(final GardenScreen gardenScreen, final String s, final Action action) {
        super(s, action);
    }
    
    @Override
    public final void paint(final Graphics graphics, final int n, final int n2) {
        ImageBank.instance.drawGlow(graphics, 3, n - 10, n2 - 10, 0);
    }
}
