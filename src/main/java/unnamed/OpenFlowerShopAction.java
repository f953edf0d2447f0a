/*
 * Opens the shop from the flower list's garden, selects page 1 and closes the popup.
 */
package unnamed;

import main.Notifier;

final class OpenFlowerShopAction implements Action {
	
	private final FlowerListAction owner;
	
	OpenFlowerShopAction(FlowerListAction owner) {
		this.owner = owner;
	}

	public final void run() {
		FlowerListAction.getParent(this.owner).openShop();
		ShopScreen.getInstance().selectPage(1);
		Notifier.closePopup();
	}
}
