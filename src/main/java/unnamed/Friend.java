/*
 * Base item entry with a name, two prices and a text box. buildInfoLines fills lines with the name
 * and each positive price, and fitLines sizes the box. drawText builds the lines on first use,
 * then draws a frame and one centred line every 15 pixels. Subclasses override buildInfoLines and
 * drawAt to add details and icons.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Friend extends Sprite {
   public byte type;
   /**
    * values[0] is labelled Gold and values[1] Dina; each is listed only when above zero.
    */
   public int[] values = new int[2];
   public short variant;
   public int extra;
   public int version;
   public Vector lines;
   public int width;
   public int height;

   public void buildInfoLines() {
      this.lines = new Vector();
      this.lines.addElement(this.name);
      if (this.values[0] > 0) {
         this.lines.addElement("Gold " + this.values[0]);
      }

      if (this.values[1] > 0) {
         this.lines.addElement("Dina " + this.values[1]);
      }

      this.fitLines();
   }

   // sizes the info box to its widest line
   final void fitLines() {
      int maxWidth = -999;
      for (int i = 0; i < this.lines.size(); ++i) {
         int lineWidth = TextRenderer.font.stringWidth((String) this.lines.elementAt(i));
         if (lineWidth > maxWidth) {
            maxWidth = lineWidth;
         }
      }

      this.width = maxWidth + 20;
      // Height stays 70 however many lines there are; subclasses with more lines set their own.
      this.height = 70;
   }

   public void drawAt(Graphics g, int x, int y) {
   }

   public void drawText(Graphics g, int x, int y) {
      if (this.lines == null) {
         this.buildInfoLines();
      }

      OptionMenu.drawFramedRect(g, x, y, this.width, this.height, 16485684, 5512199, 1);
      for (int i = 0; i < this.lines.size(); ++i) {
         TextRenderer.drawText(g, (String) this.lines.elementAt(i), x + this.width / 2, y + 5 + i * 15, 16776960, 0, 1);
      }
   }

   public void drawBox(Graphics g, int x, int y, int w, int h) {
      // The icon is centred 18 pixels in and the name starts at x + 40, beside it.
      this.drawAt(g, x + 18, y + 18);
      TextRenderer.drawText(g, this.name, x + 40, y + 18, 16776960, 0, 6);
   }
}
