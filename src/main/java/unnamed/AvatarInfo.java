/*
 * Extends Friend to show an avatar entry. buildInfoLines rebuilds the text lines (the name, then
 * Gold and Dina amounts only when they are positive) and sizes the entry from the widest line.
 * drawAt draws the avatar image around a point, and drawBox draws nothing.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class AvatarInfo extends Friend
{

    public final void drawBox(Graphics graphics, int entryX, int entryY, int entryWidth, int entryHeight)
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
        // Starting at -999 lets the first line always win, and lines always holds at least the
        // name.
        int widestWidth = -999;
        for(int j = 0; j < lines.size(); j++)
        {
            String infoLine = (String)lines.elementAt(j);
            int infoLineWidth;
            if((infoLineWidth = TextRenderer.font.stringWidth(infoLine)) > widestWidth)
                widestWidth = infoLineWidth;
        }

        // A widest line of 80 px gives a width of 100. The height stays 70 whatever the number of
        // lines.
        width = 20 + widestWidth;
        height = 50 + 20;
    }

    public final void drawAt(Graphics graphics, int avatarX, int avatarY)
    {
        // itemId is 1-based but the avatar index is 0-based. The -15 offsets shift the image up
        // and left of the given point.
        ImageBank.instance.drawAvatar(graphics, itemId - 1, avatarX - 15, avatarY - 15, 0);
    }
}
