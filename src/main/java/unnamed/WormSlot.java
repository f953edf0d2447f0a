/*
 * Draws a worm slot's image at index itemId - 1, 10 px up and left of the point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class WormSlot extends ItemSlot {

	public final void drawAt(Graphics graphics, int x, int y) {
		ImageBank.instance.drawWorm(graphics, itemId - 1, x - 10, y - 10, 0);
	}
}
