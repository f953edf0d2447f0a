package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ItemInfoPopup extends Friend
{
	public final void paintBackground(Graphics graphics, int x, int y, int width, int height)
	{
	}

	public final void layout()
	{
		if (lines != null)
		{
			lines.removeAllElements();
			lines = null;
		}
		lines = new Vector();
		lines.addElement(name);
		if (amounts[0] > 0)
			lines.addElement(new StringBuffer().append("Gold ").append(amounts[0]).toString());
		if (amounts[1] > 0)
			lines.addElement(new StringBuffer().append("Dina ").append(amounts[1]).toString());
		// The box is as wide as the widest line plus a margin
		int i = -999;
		int count = lines.size();
		for (int index = 0; index < count; index++)
		{
			String string = (String) lines.elementAt(index);
			int width;
			if ((width = TextRenderer.font.stringWidth(string)) > i)
				i = width;
		}
		boxWidth = i + 20;
		boxHeight = 70;
	}

	public final void paintIcon(Graphics graphics, int x, int y)
	{
		ImageBank.instance.drawSway(graphics, typeId - 1, x - 10, y - 10, 0);
	}
}
