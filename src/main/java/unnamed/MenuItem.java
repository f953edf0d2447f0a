/*
 * Pairs a label with the Action it triggers, and draws that label through TextRenderer at a given
 * point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class MenuItem
{
    public String label;
    public Action action;
    
    public MenuItem(final String text, final Action action) {
        this.label = text;
        this.action = action;
    }
    
    public void paint(final Graphics graphics, final int labelX, final int labelY) {
        TextRenderer.drawText(graphics, this.label, labelX, labelY, 3801118, 2);
    }
}
