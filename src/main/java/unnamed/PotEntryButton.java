/*
 * Menu entry for a pot that paints its pot slot's image at the given position rather than the text
 * it carries.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class PotEntryButton extends MenuItem {
	
	private final PotSlot item;
	
	PotEntryButton(PotListAction list, String text, Action action, PotSlot item) {
		super(text, action);
		this.item = item;
	}

	public final void paint(Graphics graphics, int x, int y) {
		item.drawAt(graphics, x, y);
	}
}
