package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class RewardItem extends Friend {
   public final void paintBackground(Graphics g, int x, int y, int width, int height) {
   }

   public final void buildLines() {
      if (this.lines != null) {
         this.lines.removeAllElements();
         this.lines = null;
      }

      this.lines = new Vector();
      this.lines.addElement(this.name);
      if (this.typeId == -99) {
         this.lines.addElement("Mở tầng mây mới");
      } else {
         if (this.amounts[0] > 0) {
            this.lines.addElement("Gold " + this.amounts[0]);
         }

         if (this.amounts[1] > 0) {
            this.lines.addElement("Dina " + this.amounts[1]);
         }
      }

      int maxWidth = -999;
      int i = 0;

      for(int count = this.lines.size(); i < count; ++i) {
         String line = (String)this.lines.elementAt(i);
         int lineWidth;
         if ((lineWidth = TextDraw.font.stringWidth(line)) > maxWidth) {
            maxWidth = lineWidth;
         }
      }

      this.width = maxWidth + 20;
      this.height = 70;
   }

   public final void paintIcon(Graphics g, int x, int y) {
      if (this.typeId == -99) {
         g.drawImage(ImageBank.instance.ribbon, x - 10, y - 10, 20);
      } else {
         ImageBank.instance.drawDown(g, this.typeId - 1, x - 10, y - 10, 0);
      }

   }
}
