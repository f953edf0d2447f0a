package unnamed;

import javax.microedition.lcdui.Graphics;

public class MenuItem
{
    public String text;
    public Action action;
    
    public MenuItem(final String text, final Action action) {
        this.text = text;
        this.action = action;
    }
    
    public void paint(final Graphics graphics, final int n, final int n2) {
        TextRenderer.drawText(graphics, this.text, n, n2, 3801118, 2);
    }
}
