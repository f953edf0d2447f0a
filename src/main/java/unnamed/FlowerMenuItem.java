/*
 * Menu item drawn as ImageBank glow index 8, offset 10 pixels up and left.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class FlowerMenuItem extends MenuItem {
	
	FlowerMenuItem(GardenScreen garden, String text, Action action) {
		super(text, action);
	}

	public final void paint(Graphics graphics, int x, int y) {
		ImageBank.instance.drawGlow(graphics, 8, x - 10, y - 10, 0);
	}
}
