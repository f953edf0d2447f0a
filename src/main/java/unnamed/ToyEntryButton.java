/*
 * Menu entry whose paint draws its ToySlot at the given position instead of calling MenuItem's
 * paint; the ToyListAction argument is not stored.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ToyEntryButton extends MenuItem
{
	private final ToySlot item;

	ToyEntryButton(ToyListAction listmenuaction, String string, Action action, ToySlot selectioneffect)
	{
		super(string, action);
		item = selectioneffect;
	}

	public final void paint(Graphics graphics, int x, int y)
	{
		item.drawAt(graphics, x, y);
	}
}
