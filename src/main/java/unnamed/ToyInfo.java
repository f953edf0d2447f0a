/*
 * Builds the info box for a toy. buildLines fills the box with the name followed by Gold and Dina
 * lines, then sizes the box to its widest line. An itemId of -99 marks a special entry: it gets
 * one fixed text line and is drawn as the ribbon image.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ToyInfo extends Friend {
   public final void drawBox(Graphics g, int x, int y, int width, int height) {
   }

   public final void buildLines() {
      // Empties and drops the old lines before building new ones, so repeated calls never stack
      // lines.
      if (this.lines != null) {
         this.lines.removeAllElements();
         this.lines = null;
      }

      this.lines = new Vector();
      this.lines.addElement(this.name);
      if (this.itemId == -99) {
         this.lines.addElement("Mở tầng mây mới");
      } else {
         // A zero or negative amount gets no line.
         if (this.values[0] > 0) {
            this.lines.addElement("Gold " + this.values[0]);
         }

         if (this.values[1] > 0) {
            this.lines.addElement("Dina " + this.values[1]);
         }
      }

      // The width is the widest line plus 20 px; lines of 40 and 64 px give a width of 84. The
      // height is always 70.
      int maxWidth = -999;
      int i = 0;

      for(int count = this.lines.size(); i < count; ++i) {
         String line = (String)this.lines.elementAt(i);
         int lineWidth;
         if ((lineWidth = TextRenderer.font.stringWidth(line)) > maxWidth) {
            maxWidth = lineWidth;
         }
      }

      this.width = maxWidth + 20;
      this.height = 70;
   }

   public final void drawAt(Graphics g, int x, int y) {
      if (this.itemId == -99) {
         // Anchor 20 is TOP|LEFT.
         g.drawImage(ImageBank.instance.ribbon, x - 10, y - 10, 20);
      } else {
         // Draws using index itemId - 1, so toy id 1 uses index 0.
         ImageBank.instance.drawToy(g, this.itemId - 1, x - 10, y - 10, 0);
      }

   }
}
