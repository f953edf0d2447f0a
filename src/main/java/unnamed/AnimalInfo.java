/*
 * Info entry for an animal item. buildInfoLines builds the text lines shown for it: the name, the
 * price, the worm it catches, the food it needs each day and the days until it flies away. It
 * sizes the box to the widest line plus 20, with a fixed height of 85. drawAt draws the top
 * quarter frame of the item's image, centred on the given point.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AnimalInfo extends Friend {
   public short wormItemId;
   public short foodItemId;
   public byte daysToFlyAway;
   public byte extraFlag;

   public final void buildInfoLines() {
      // The old list is dropped before rebuilding, so repeated calls do not stack lines.
      if(this.lines != null) {
         this.lines.removeAllElements();
         this.lines = null;
      }

      this.lines = new Vector();
      this.lines.addElement(this.name);
      String priceLine = "";
      // For example, values 100 and 5 give "Gold 100 Dina 5", and dina alone gives " Dina 5" with
      // a leading space. With both zero an empty line is still added.
      if(this.values[0] > 0) {
         priceLine = priceLine + "Gold " + this.values[0];
      }

      if(this.values[1] > 0) {
         priceLine = priceLine + " Dina " + this.values[1];
      }

      this.lines.addElement(priceLine);
      WormInfo worm;
      // A worm id that findWorm does not resolve skips its line, so the list holds from three to
      // five lines.
      if((worm = ItemStore.getInstance().findWorm(this.wormItemId)) != null) {
         this.lines.addElement("Bắt " + worm.name);
      }

      if((worm = ItemStore.getInstance().findWorm(this.foodItemId)) != null) {
         this.lines.addElement("Cho ăn 1 " + worm.name + " /ngày");
      }

      this.lines.addElement("Đói " + this.daysToFlyAway + " ngày sẽ bay mất");
      // The name line is always present, so the -999 start is always replaced.
      int maxWidth = -999;
      int count = this.lines.size();

      for(int index = 0; index < count; ++index) {
         String line = (String)this.lines.elementAt(index);
         int lineWidth;
         if((lineWidth = TextRenderer.font.stringWidth(line)) > maxWidth) {
            maxWidth = lineWidth;
         }
      }

      this.width = maxWidth + 20;
      this.height = 85;
   }

   public final void drawBox(Graphics g, int x, int y, int width, int height) {
   }

   public final void drawAt(Graphics g, int x, int y) {
      // itemId is taken as 1-based; ids past the end of treeFrames draw nothing.
      if(this.itemId - 1 < ImageBank.instance.treeFrames.length) {
         Image image = ImageBank.instance.treeFrames[this.itemId - 1];
         // The image holds four frames stacked vertically, and only the top one is drawn.
         int frameHeight = image.getHeight() / 4;
         // Anchor 20 is TOP|LEFT. The frame is centred on (x, y), with id 3 lifted 10 px and ids 4
         // and 5 lifted 8 px.
         if(this.itemId == 3) {
            g.drawRegion(image, 0, 0, image.getWidth(), frameHeight, 0, x - image.getWidth() / 2, y - frameHeight / 2 - 10, 20);
         } else {
            if(this.itemId == 4) {
               g.drawRegion(image, 0, 0, image.getWidth(), frameHeight, 0, x - image.getWidth() / 2, y - frameHeight / 2 - 8, 20);
               return;
            }

            if(this.itemId == 5) {
               g.drawRegion(image, 0, 0, image.getWidth(), frameHeight, 0, x - image.getWidth() / 2, y - frameHeight / 2 - 8, 20);
               return;
            }

            g.drawRegion(image, 0, 0, image.getWidth(), frameHeight, 0, x - image.getWidth() / 2, y - frameHeight / 2, 20);
         }
      }

   }
}
