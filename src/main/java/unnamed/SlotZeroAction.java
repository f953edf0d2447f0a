package unnamed;

final class SlotZeroAction implements Action {
   private final GardenScreen owner;

   SlotZeroAction(GardenScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      this.owner.plots[this.owner.selectedIndex[0]].selected = true;
      GardenScreen.setSelecting(this.owner, true);
      this.owner.moveFromIndex = this.owner.selectedIndex[0];
   }
}
