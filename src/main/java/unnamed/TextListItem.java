package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextListItem extends Friend {
  public String text;
  
  public String subtitle;
  
  public String caption;
  
  public final void drawBox(Graphics paramGraphics, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
    String[] arrayOfString = TextRenderer.wrap(this.text, paramInt3 - 4);
    paramInt2 += 18;
    if (arrayOfString.length >= 2) {
      paramInt2 -= 7;
      for (String str : arrayOfString) {
        TextRenderer.drawText(paramGraphics, str, paramInt1 + 2, paramInt2, 16776960, 0, 6);
        paramInt2 += 15;
      } 
    } else {
      TextRenderer.drawText(paramGraphics, this.text, paramInt1 + 2, paramInt2, 16776960, 0, 6);
    } 
  }
}
