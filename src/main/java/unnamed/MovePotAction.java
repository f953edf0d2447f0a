/*
 * Starts moving a pot. It marks the pot at the first selected slot, switches the garden into
 * moving mode and records that slot as the source.
 */
package unnamed;

final class MovePotAction implements Action {
   private final GardenScreen owner;

   MovePotAction(GardenScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      this.owner.plots[this.owner.selectedSlots[0]].selected = true;
      GardenScreen.setMoving(this.owner, true);
      this.owner.moveFromIndex = this.owner.selectedSlots[0];
   }
}
