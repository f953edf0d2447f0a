/*
 * Sends a plant request for the garden's first selected slot, with this flower's itemId as the
 * seed.
 */
package unnamed;

final class FlowerSelectAction implements Action {
	
	private final Plant item;
	private final FlowerListAction owner;
	
	FlowerSelectAction(FlowerListAction owner, Plant item) {
		this.owner = owner;
		this.item = item;
	}

	public final void run() {
		PacketSender.getInstance().sendPlantSeed(FlowerListAction.getParent(this.owner).selectedSlots[0], this.item.itemId);
	}
}
