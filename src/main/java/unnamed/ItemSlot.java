/*
 * Base item slot drawn as a sprite. It keeps a count, a size and a selected flag, and draws its
 * name either as a boxed "name (quantity)" label or as wrapped lines. Its other drawing and update
 * hooks do nothing here.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class ItemSlot extends Sprite {
   public byte itemType;
   public int quantity;
   public int width;
   public int height;
   public int frameCounter;
   public boolean selected;

   public void drawAt(Graphics g, int x, int y) {
   }

   public void drawText(Graphics g, int x, int y) {
      String text = new StringBuffer().append(this.name).append(" (").append(this.quantity).append(")").toString();
      int boxWidth = TextRenderer.font.stringWidth(text) + 20;
      OptionMenu.drawFramedRect(g, x, y, boxWidth, 25, 16485684, 5512199, 1);
      TextRenderer.drawText(g, text, x + boxWidth / 2, y + 5, 16776960, 0, 1);
   }

   public void drawBox(Graphics g, int x, int y, int w, int h) {
      String[] lines = TextRenderer.wrap(this.name, w - 4);
      // Three or more lines share the height, and fewer are spaced 15 apart, centred on y + h/2.
      // With two lines and h 40, the offsets are -7 and 7, so the lines land at y+13 and y+27.
      int step = lines.length > 2 ? h / lines.length : 15;
      for (int i = 0; i < lines.length; i++) {
         TextRenderer.drawText(g, lines[i], x + 2, y + h / 2 + (i * 2 + 1 - lines.length) * step / 2, 16776960, 0, 6);
      }
   }

   public void update() {
   }

   public void drawOverlay(Graphics g, int x, int y) {
   }

   public void setSelected(boolean selected) {
      this.selected = selected;
   }
}
