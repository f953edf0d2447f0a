package unnamed;

final class SlotOneChooseAction implements Action {
   private final GardenScreen owner;

   SlotOneChooseAction(GardenScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      PacketSender.getInstance().sendShortPairAlt(this.owner.selectedIndex[1], -1);
   }
}
