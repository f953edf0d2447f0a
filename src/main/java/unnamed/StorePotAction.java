/*
 * Sends the pot in selectedSlots[0] to sendPlacePot, with -1 as the second argument.
 */
package unnamed;

final class StorePotAction implements Action {
   private final GardenScreen owner;

   StorePotAction(GardenScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      PacketSender.getInstance().sendPlacePot(this.owner.selectedSlots[0], -1);
   }
}
