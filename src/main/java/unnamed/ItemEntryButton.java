package unnamed;

import javax.microedition.lcdui.Graphics;

final class ItemEntryButton extends MenuItem {
	
	private final PotSlot item;
	
	ItemEntryButton(ItemListAction list, String text, Action action, PotSlot item) {
		super(text, action);
		this.item = item;
	}

	public final void paint(Graphics graphics, int x, int y) {
		item.drawAt(graphics, x, y);
	}
}
