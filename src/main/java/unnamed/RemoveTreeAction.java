/*
 * Action that removes the plant in the first selected slot. When the plant's state is -49 it plays
 * an effect over the slot, clears it and sends a plant request with item -1; otherwise it asks for
 * confirmation and passes itself to a DestroyPlantAction.
 */
package unnamed;

final class RemoveTreeAction implements Action {

    private final GardenScreen owner;

    RemoveTreeAction(GardenScreen screen) {
        owner = screen;
    }

    public final void run() {
        if (owner.plots[owner.selectedSlots[0]].plant.state == -49) {
            int iC = owner.selectedSlots[0];
            // Slots run in rows of six: slot 14 uses columnX[2] and rowY[2].
            int xC = owner.columnX[iC % 6];
            int yC = owner.rowY[iC / 6];
            EffectAnimation ma;
            (ma = new EffectAnimation()).start(0, xC - 10, yC - 40);
            owner.effects.addElement(ma);
            owner.plots[owner.selectedSlots[0]].clear();
            PacketSender.getInstance().sendPlantSeed(owner.selectedSlots[0], -1);
            return;
        }
        main.Notifier.showConfirm("Bạn có muốn phá cây trồng", new DestroyPlantAction(this));
    }

    static GardenScreen ownerOf(RemoveTreeAction action) {
        return action.owner;
    }
}
