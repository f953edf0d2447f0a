package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ItemInfo extends Friend {
   public byte percent;

   public final void buildInfoLines() {
      this.lines = new Vector();
      this.lines.addElement(this.name);
      String priceLine = "";
      if (this.values[0] > 0) {
         priceLine = priceLine + "Gold " + this.values[0];
      }

      if (this.values[1] > 0) {
         priceLine = priceLine + " Dina " + this.values[1];
      }

      this.lines.addElement(priceLine);
      this.lines.addElement("Giảm " + this.percent + "% " + "Phát triển");
      int maxWidth = -999;
      for (int i = 0; i < this.lines.size(); ++i) {
         int lineWidth = TextRenderer.font.stringWidth((String) this.lines.elementAt(i));
         if (lineWidth > maxWidth) {
            maxWidth = lineWidth;
         }
      }

      this.width = maxWidth + 20;
      this.height = 70;
   }

   public final void drawAt(Graphics g, int x, int y) {
      ImageBank.instance.drawBounce(g, this.itemId - 1, x - 10, y - 10, 0);
   }
}
