/*
 * Sends a request to place the chosen toy's id at the garden's second selected slot.
 */
package unnamed;

final class PlaceToyAction implements Action
{
	private final ToySlot item;
	private final ToyListAction owner;

	PlaceToyAction(ToyListAction listmenuaction, ToySlot selectioneffect)
	{
		super();
		owner = listmenuaction;
		item = selectioneffect;
	}

	public final void run()
	{
		PacketSender.getInstance().sendPlaceToy(ToyListAction.getOwner(owner).selectedSlots[1], item.itemId);
	}
}
