/*
 * Starts moving a toy the same way, using the second selected slot and the toy array.
 */
package unnamed;

final class MoveToyAction implements Action {
   private final GardenScreen owner;

   MoveToyAction(GardenScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      this.owner.toys[this.owner.selectedSlots[1]].selected = true;
      GardenScreen.setMoving(this.owner, true);
      this.owner.moveFromIndex = this.owner.selectedSlots[1];
   }
}
