package unnamed;

final class PlaceToyAction implements Action
{
	private final ToySlot item;
	private final ListMenuAction owner;

	PlaceToyAction(ListMenuAction listmenuaction, ToySlot selectioneffect)
	{
		super();
		owner = listmenuaction;
		item = selectioneffect;
	}

	public final void run()
	{
		PacketSender.getInstance().sendPlaceToy(ListMenuAction.getOwner(owner).selectedSlots[1], item.itemId);
	}
}
