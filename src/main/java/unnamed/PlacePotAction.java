/*
 * Sends a request to put the chosen pot's id at the garden's first selected slot.
 */
package unnamed;

final class PlacePotAction implements Action {
	
	private final PotSlot item;
	private final PotListAction owner;
	
	PlacePotAction(PotListAction owner, PotSlot item) {
		this.owner = owner;
		this.item = item;
	}

	public final void run() {
		PacketSender.getInstance().sendPlacePot(PotListAction.getParent(this.owner).selectedSlots[0], this.item.itemId);
	}
}
