/*
 * Holds one quest goal. setData reads the required quantity out of the goal text, and drawBox
 * draws the goal's row with its name and a current/required counter. The counter is clamped to the
 * quantity once the goal is reached. The other two draw methods are empty, so the row is drawn
 * only through drawBox.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class QuestObjective extends ItemSlot {
  public int currentCount;
  
  /**
   * The count's position depends on itemType: types 1, 3 and 4 take the second comma field, type 2
   * the third, and types 5 to 7 the whole text. Earlier fields are parsed and discarded, so a
   * non-numeric field still throws NumberFormatException. Any other type leaves quantity
   * unchanged. For example, type 2 with "7,3,10" gives 10.
   */
  public final void setData(String goalText) {
    String[] goalParts;
    switch (this.itemType) {
      case 1:
      case 3:
      case 4:
        goalParts = TextRenderer.split(goalText, ",");
        Integer.parseInt(goalParts[0]);
        this.quantity = Integer.parseInt(goalParts[1]);
        return;
      case 2:
        goalParts = TextRenderer.split(goalText, ",");
        Integer.parseInt(goalParts[0]);
        Integer.parseInt(goalParts[1]);
        this.quantity = Integer.parseInt(goalParts[2]);
        break;
      case 5:
      case 6:
      case 7:
        this.quantity = Integer.parseInt(goalText);
        return;
    } 
  }
  
  public final void drawBox(Graphics g, int x, int y, int w, int h) {
    int nameY = y + 18;
    Image image = ImageBank.instance.bubble;
    g.drawImage(image, x + 5, nameY, 6);
    // A finished goal gets a marker and its count is capped, so a count of 12 against 10 is shown
    // as "10 / 10".
    if (this.currentCount >= this.quantity) {
      ImageBank.instance.drawPulse(g, 1, x + 8, y + 10, 0);
      this.currentCount = this.quantity;
    } 
    String progressText = (new StringBuffer()).append(this.currentCount).append(" / ").append(this.quantity).toString();
    TextRenderer.drawText(g, progressText, x + w - 5, nameY - 10, 65280, 0, 8);
    // The name gets the row width minus the counter text, the bubble image and 20 pixels of
    // padding.
    int nameWidth = w - TextRenderer.font.stringWidth(progressText) - 20 - image.getWidth();
    String[] nameLines;
    // A name that wraps to two or more lines starts 7 pixels higher and steps down 15 pixels per
    // line.
    if ((nameLines = TextRenderer.wrap(this.name, nameWidth)).length >= 2) {
      nameY -= 7;
      for (String nameLine : nameLines) {
        TextRenderer.drawText(g, nameLine, x + 10 + image.getWidth(), nameY, 16776960, 0, 6);
        nameY += 15;
      } 
    } else {
      TextRenderer.drawText(g, this.name, x + 10 + image.getWidth(), nameY, 16776960, 0, 6);
    } 
  }
  
  public final void drawAt(Graphics g, int x, int y) {}
  
  public final void drawText(Graphics g, int x, int y) {}
}
