/*
 * Describes a pot for sale. layout builds its text lines (name, price, decline, experience and
 * Gold bonuses) and sizes the box to the widest line. drawAt draws a banner with the pot image.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class PotInfo extends Friend
{
	public byte kind;
	public int price;
	public short declinePercent;
	public short expGainPercent;
	public short goldGainPercent;
	public short durability;
	public short attackBonus;
	public short defenseBonus;

	public final void drawBox(Graphics graphics, int x, int y, int width, int height)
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
		String infoLine = "";
		// Only nonzero prices appear. Values {120, 0} give "Gold 120", {0, 5} give " Dina 5" with
		// a leading space, and both give "Gold 120 Dina 5".
		if (values[0] > 0)
			infoLine = new StringBuffer().append(infoLine).append("Gold ").append(values[0]).toString();
		if (values[1] > 0)
			infoLine = new StringBuffer().append(infoLine).append(" Dina ").append(values[1]).toString();
		lines.addElement(infoLine);
		lines.addElement(new StringBuffer().append("Giảm ").append(declinePercent).append("% ").append("Phát triển").toString());
		lines.addElement(new StringBuffer().append("Tăng ").append(expGainPercent).append("% ").append("Kinh nghiệm").toString());
		lines.addElement(new StringBuffer().append("Tăng ").append(goldGainPercent).append("% ").append("Gold").toString());
		// The box is as wide as the widest line plus a margin
		int widestWidth = -999;
		int count = lines.size();
		for (int index = 0; index < count; index++)
		{
			infoLine = (String) lines.elementAt(index);
			int infoLineWidth;
			if ((infoLineWidth = TextRenderer.font.stringWidth(infoLine)) > widestWidth)
				widestWidth = infoLineWidth;
		}
		width = widestWidth + 20;
		// The height is fixed at 85 whatever the font or line count.
		height = 85;
	}

	public final void drawAt(Graphics graphics, int x, int y)
	{
		// Anchor 3 is HCENTER|VCENTER, so the banner is centred on (x, y); the pot image index is
		// itemId - 1.
		graphics.drawImage(ImageBank.instance.banner, x, y, 3);
		ImageBank.instance.drawPot(graphics, itemId - 1, x - 11, y - 15, 0);
	}
}
