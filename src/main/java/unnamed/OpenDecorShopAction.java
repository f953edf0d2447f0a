package unnamed;

import main.Notifier;

final class OpenDecorShopAction implements Action
{
	private final ListMenuAction owner;

	OpenDecorShopAction(ListMenuAction listmenuaction)
	{
		super();
		owner = listmenuaction;
	}

	public final void run()
	{
		ListMenuAction.getOwner(owner).openShop();
		ShopScreen.getInstance().selectPage(2);
		Notifier.closePopup();
	}
}
