package unnamed;

import main.Notifier;

final class ClosePanelAction implements Action
{
	private final ListMenuAction owner;

	ClosePanelAction(ListMenuAction listmenuaction)
	{
		super();
		owner = listmenuaction;
	}

	public final void run()
	{
		ListMenuAction.getOwner(owner).openShop();
		StorageScreen.getInstance().selectPage(2);
		Notifier.refresh();
	}
}
