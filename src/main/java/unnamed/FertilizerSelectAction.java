/*
 * Sends a fertilize request pairing the garden's first selected slot, read through
 * FertilizerListAction.getOwner, with this fertilizer's itemId.
 */
package unnamed;

final class FertilizerSelectAction implements Action
{
    private final FertilizerListAction owner;
    private final FertilizerSlot fertilizer;
    
    FertilizerSelectAction(final FertilizerListAction owner, final FertilizerSlot fertilizer) {
        this.owner = owner;
        this.fertilizer = fertilizer;
    }
    
    public final void run() {
        PacketSender.getInstance().sendFertilize(FertilizerListAction.getOwner(this.owner).selectedSlots[0], this.fertilizer.itemId);
    }
}
