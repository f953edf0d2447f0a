package unnamed;

final class SellAction implements Action {
   private final GardenScreen owner;

   SellAction(GardenScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      PacketSender.getInstance().sendShortPair(this.owner.selectedIndex[0], -1);
   }
}
