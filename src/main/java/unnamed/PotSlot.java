/*
 * Garden pot spot holding a pot id and a plant. Drawing shows the pot image with the plant over
 * it, and the overlay adds the plant's labels. Update and the harvest check are passed to the
 * plant.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class PotSlot extends ItemSlot {
   public Plant plant = new Plant();
   public Vector elements = new Vector();

   public PotSlot() {
      // -1 marks a spot with no pot; drawAt draws a pot image only for ids above 0, at image index
      // itemId - 1.
      this.itemId = -1;
      this.width = 33;
      this.height = 48;
   }

   public final boolean hasCoins() {
      return this.plant.harvestCount > 0;
   }

   // the garden passes the spot's place to drawAt each frame; none is kept
   public final void setLocation(int x, int y) {
   }

   public final void setPlant(FlowerInfo flower, int elapsed) {
      // The plant is set up for the flower's full develop time, then told how much time has
      // already passed.
      this.plant.setup(flower, flower.developTime);
      this.plant.setElapsed(elapsed);
   }

   public final void setPot(int potId) {
      this.itemId = potId;
   }

   public final void clear() {
      this.plant.reset();
   }

   public final void reset() {
      this.plant.clearCounters();
   }

   public final void drawAt(Graphics g, int x, int y) {
      if (this.itemId > 0) {
         ImageBank.instance.drawPot(g, this.itemId - 1, x - 11, y - 15, 0);
      }

      if (this.plant != null) {
         this.plant.drawOverlay(g, x, y);
      }
   }

   public final void drawOverlay(Graphics g, int x, int y) {
      if (this.plant != null && this.plant.itemId != -1) {
         this.plant.drawLabels(g, x, y);
      }
   }

   public final void update() {
      if (this.plant != null) {
         this.plant.update();
      }
   }
}
