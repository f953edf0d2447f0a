package unnamed;

final class SellItemAction implements Action
{
	private final SelectionEffect item;
	private final ListMenuAction owner;

	SellItemAction(ListMenuAction listmenuaction, SelectionEffect selectioneffect)
	{
		super();
		owner = listmenuaction;
		item = selectioneffect;
	}

	public final void run()
	{
		PacketSender.getInstance().sendShortPairAlt(ListMenuAction.getOwner(owner).selectedIndex[1], item.itemId);
	}
}
