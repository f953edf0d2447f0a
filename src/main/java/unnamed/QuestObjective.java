package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class QuestObjective extends ItemSlot {
  public int currentCount;
  
  public final void setData(String paramString) {
    String[] arrayOfString;
    switch (this.itemType) {
      case 1:
      case 3:
      case 4:
        arrayOfString = TextRenderer.split(paramString, ",");
        Integer.parseInt(arrayOfString[0]);
        this.quantity = Integer.parseInt(arrayOfString[1]);
        return;
      case 2:
        arrayOfString = TextRenderer.split(paramString, ",");
        Integer.parseInt(arrayOfString[0]);
        Integer.parseInt(arrayOfString[1]);
        this.quantity = Integer.parseInt(arrayOfString[2]);
        break;
      case 5:
      case 6:
      case 7:
        this.quantity = Integer.parseInt(paramString);
        return;
    } 
  }
  
  public final void drawBox(Graphics paramGraphics, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
    int i = paramInt2 + 18;
    Image image = ImageBank.instance.bubble;
    paramGraphics.drawImage(image, paramInt1 + 5, i, 6);
    if (this.currentCount >= this.quantity) {
      ImageBank.instance.drawPulse(paramGraphics, 1, paramInt1 + 8, paramInt2 + 10, 0);
      this.currentCount = this.quantity;
    } 
    String str = (new StringBuffer()).append(this.currentCount).append(" / ").append(this.quantity).toString();
    TextRenderer.drawText(paramGraphics, str, paramInt1 + paramInt3 - 5, i - 10, 65280, 0, 8);
    int j = paramInt3 - TextRenderer.font.stringWidth(str) - 20 - image.getWidth();
    String[] arrayOfString;
    if ((arrayOfString = TextRenderer.wrap(this.name, j)).length >= 2) {
      i -= 7;
      for (String str1 : arrayOfString) {
        TextRenderer.drawText(paramGraphics, str1, paramInt1 + 10 + image.getWidth(), i, 16776960, 0, 6);
        i += 15;
      } 
    } else {
      TextRenderer.drawText(paramGraphics, this.name, paramInt1 + 10 + image.getWidth(), i, 16776960, 0, 6);
    } 
  }
  
  public final void drawAt(Graphics paramGraphics, int paramInt1, int paramInt2) {}
  
  public final void drawText(Graphics paramGraphics, int paramInt1, int paramInt2) {}
}
