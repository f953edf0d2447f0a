/*
 * Opens the shop from the decor list's garden, turns to page 2 and closes the popup.
 */
package unnamed;

import main.Notifier;

final class OpenDecorShopAction implements Action
{
	private final ToyListAction owner;

	OpenDecorShopAction(ToyListAction listmenuaction)
	{
		super();
		owner = listmenuaction;
	}

	public final void run()
	{
		ToyListAction.getOwner(owner).openShop();
		ShopScreen.getInstance().selectPage(2);
		Notifier.closePopup();
	}
}
