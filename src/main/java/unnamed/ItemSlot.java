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
      this.drawAt(g, x + 18, y + 18);
      TextRenderer.drawText(g, this.name, x + 40, y + 18, 16776960, 0, 6);
   }

   public void update() {
   }

   public void drawOverlay(Graphics g, int x, int y) {
   }

   public void setSelected(boolean selected) {
      this.selected = selected;
   }
}
