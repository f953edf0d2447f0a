/*
 * A list entry that draws its text in yellow inside a given box, wrapping it to the box width less
 * 4 pixels.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextListItem extends Friend {
  public String text;
  
  public String subtitle;
  
  public String caption;
  
  public final void drawBox(Graphics g, int x, int y, int w, int h) {
    String[] textLines = TextRenderer.wrap(this.text, w - 4);
    y += 18;
    // Wrapped text starts 7 pixels higher and steps 15 pixels per line: three lines land at y +
    // 11, y + 26 and y + 41.
    if (textLines.length >= 2) {
      y -= 7;
      for (String line : textLines) {
        TextRenderer.drawText(g, line, x + 2, y, 16776960, 0, 6);
        y += 15;
      } 
    } else {
      // A single line draws the unwrapped text at y + 18.
      TextRenderer.drawText(g, this.text, x + 2, y, 16776960, 0, 6);
    } 
  }
}
