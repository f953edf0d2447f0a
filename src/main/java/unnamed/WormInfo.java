/*
 * Builds the info box for a worm: the name plus a Gold and a Dina line for positive amounts, sized
 * to the widest line. The worm image is drawn at index itemId - 1.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class WormInfo extends Friend
{
	public final void drawBox(Graphics graphics, int x, int y, int width, int height)
	{
	}

	public final void layout()
	{
		// Empties and drops old lines first, so calling layout again rebuilds the lines rather
		// than adding to them.
		if (lines != null)
		{
			lines.removeAllElements();
			lines = null;
		}
		lines = new Vector();
		lines.addElement(name);
		if (values[0] > 0)
			lines.addElement(new StringBuffer().append("Gold ").append(values[0]).toString());
		if (values[1] > 0)
			lines.addElement(new StringBuffer().append("Dina ").append(values[1]).toString());
		// The box is as wide as the widest line plus a margin
		int widestWidth = -999;
		int count = lines.size();
		for (int index = 0; index < count; index++)
		{
			String infoLine = (String) lines.elementAt(index);
			int infoLineWidth;
			if ((infoLineWidth = TextRenderer.font.stringWidth(infoLine)) > widestWidth)
				widestWidth = infoLineWidth;
		}
		// 20 px margin on the widest line; a 50 px line gives a width of 70. The height is always
		// 70.
		width = widestWidth + 20;
		height = 70;
	}

	public final void drawAt(Graphics graphics, int x, int y)
	{
		ImageBank.instance.drawWorm(graphics, itemId - 1, x - 10, y - 10, 0);
	}
}
