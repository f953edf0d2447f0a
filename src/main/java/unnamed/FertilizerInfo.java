/*
 * Info entry for a fertilizer: builds three lines (name, Gold and/or Dina price, growth reduction
 * percent), sizes its box with fitLines and draws its icon from ImageBank. The price line is empty
 * when both prices are zero.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class FertilizerInfo extends Friend {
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
      this.fitLines();
   }

   public final void drawAt(Graphics g, int x, int y) {
      // Icons are indexed from zero, so itemId 1 draws fertilizer image 0.
      ImageBank.instance.drawFertilizer(g, this.itemId - 1, x - 10, y - 10, 0);
   }
}
