package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class AvatarInfo extends Friend
{

    public final void drawBox(Graphics graphics, int i, int j, int k, int l)
    {
    }

    public final void buildInfoLines()
    {
        if(lines != null)
        {
            lines.removeAllElements();
            lines = null;
        }
        lines = new Vector();
        lines.addElement(name);
        if(values[0] > 0)
            lines.addElement((new StringBuffer()).append("Gold ").append(values[0]).toString());
        if(values[1] > 0)
            lines.addElement((new StringBuffer()).append("Dina ").append(values[1]).toString());
        int i = -999;
        for(int j = 0; j < lines.size(); j++)
        {
            String s = (String)lines.elementAt(j);
            int k;
            if((k = TextRenderer.font.stringWidth(s)) > i)
                i = k;
        }

        width = 20 + i;
        height = 50 + 20;
    }

    public final void drawAt(Graphics graphics, int i, int j)
    {
        ImageBank.instance.drawAvatar(graphics, itemId - 1, i - 15, j - 15, 0);
    }
}
