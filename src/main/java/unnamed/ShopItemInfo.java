package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ShopItemInfo extends Friend {
   public short buyItemId;
   public short eatItemId;
   public byte daysToWither;
   public byte extraFlag;

   public final void buildInfoLines() {
      if(this.infoLines != null) {
         this.infoLines.removeAllElements();
         this.infoLines = null;
      }

      this.infoLines = new Vector();
      this.infoLines.addElement(this.name);
      String priceLine = "";
      if(this.prices[0] > 0) {
         priceLine = priceLine + "Gold " + this.prices[0];
      }

      if(this.prices[1] > 0) {
         priceLine = priceLine + " Dina " + this.prices[1];
      }

      this.infoLines.addElement(priceLine);
      ItemInfoPopup worm;
      if((worm = ItemStore.getInstance().findWorm(this.buyItemId)) != null) {
         this.infoLines.addElement("Bắt " + worm.name);
      }

      if((worm = ItemStore.getInstance().findWorm(this.eatItemId)) != null) {
         this.infoLines.addElement("Cho ăn 1 " + worm.name + " /ngày");
      }

      this.infoLines.addElement("Đói " + this.daysToWither + " ngày sẽ bay mất");
      int maxWidth = -999;
      int count = this.infoLines.size();

      for(int index = 0; index < count; ++index) {
         String line = (String)this.infoLines.elementAt(index);
         int lineWidth;
         if((lineWidth = BitmapFont.regular.stringWidth(line)) > maxWidth) {
            maxWidth = lineWidth;
         }
      }

      this.width = maxWidth + 20;
      this.height = 85;
   }

   public final void paint(Graphics g, int x, int y, int width, int height) {
   }

   public final void drawLevelIcon(Graphics g, int x, int y) {
      if(this.id - 1 < ImageBank.instance.treeFrames.length) {
         Image image = ImageBank.instance.treeFrames[this.id - 1];
         int frameHeight = image.getHeight() / 4;
         if(this.id == 3) {
            g.drawRegion(image, 0, 0, image.getWidth(), frameHeight, 0, x - image.getWidth() / 2, y - frameHeight / 2 - 10, 20);
         } else {
            if(this.id == 4) {
               g.drawRegion(image, 0, 0, image.getWidth(), frameHeight, 0, x - image.getWidth() / 2, y - frameHeight / 2 - 8, 20);
               return;
            }

            if(this.id == 5) {
               g.drawRegion(image, 0, 0, image.getWidth(), frameHeight, 0, x - image.getWidth() / 2, y - frameHeight / 2 - 8, 20);
               return;
            }

            g.drawRegion(image, 0, 0, image.getWidth(), frameHeight, 0, x - image.getWidth() / 2, y - frameHeight / 2, 20);
         }
      }

   }
}
