/*
 * Garden menu entry that paints only a glow graphic, 10 pixels up and left of its spot.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class PotMenuItem extends MenuItem {
	
	PotMenuItem(GardenScreen garden, String text, Action action) {
		super(text, action);
	}

	public final void paint(Graphics graphics, int x, int y) {
		ImageBank.instance.drawGlow(graphics, 11, x - 10, y - 10, 0);
	}
}
