/*
 * Menu entry that holds a Plant and paints by calling that plant's drawAt at the given point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class FlowerEntryButton extends MenuItem {
	
	private final Plant item;
	
	FlowerEntryButton(FlowerListAction list, String text, Action action, Plant item) {
		super(text, action);
		this.item = item;
	}

	public final void paint(Graphics graphics, int x, int y) {
		item.drawAt(graphics, x, y);
	}
}
