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
		String string = "";
		if (values[0] > 0)
			string = new StringBuffer().append(string).append("Gold ").append(values[0]).toString();
		if (values[1] > 0)
			string = new StringBuffer().append(string).append(" Dina ").append(values[1]).toString();
		lines.addElement(string);
		lines.addElement(new StringBuffer().append("Giảm ").append(declinePercent).append("% ").append("Phát triển").toString());
		lines.addElement(new StringBuffer().append("Tăng ").append(expGainPercent).append("% ").append("Kinh nghiệm").toString());
		lines.addElement(new StringBuffer().append("Tăng ").append(goldGainPercent).append("% ").append("Gold").toString());
		// The box is as wide as the widest line plus a margin
		int i = -999;
		int count = lines.size();
		for (int index = 0; index < count; index++)
		{
			string = (String) lines.elementAt(index);
			int width;
			if ((width = TextRenderer.font.stringWidth(string)) > i)
				i = width;
		}
		width = i + 20;
		height = 85;
	}

	public final void drawAt(Graphics graphics, int x, int y)
	{
		graphics.drawImage(ImageBank.instance.banner, x, y, 3);
		ImageBank.instance.drawPot(graphics, itemId - 1, x - 11, y - 15, 0);
	}
}
