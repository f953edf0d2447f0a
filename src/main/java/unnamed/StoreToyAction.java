/*
 * Sends the toy in selectedSlots[1] to sendPlaceToy, with -1 as the second argument.
 */
package unnamed;

final class StoreToyAction implements Action {
   private final GardenScreen owner;

   StoreToyAction(GardenScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      PacketSender.getInstance().sendPlaceToy(this.owner.selectedSlots[1], -1);
   }
}
