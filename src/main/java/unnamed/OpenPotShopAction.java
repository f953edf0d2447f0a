/*
 * Opens the shop from the pot list's garden and closes the popup, leaving the shop page unchanged.
 */
package unnamed;

final class OpenPotShopAction implements Action {
	
	private final PotListAction owner;
	
	OpenPotShopAction(PotListAction owner) {
		this.owner = owner;
	}

	public final void run() {
		PotListAction.getParent(this.owner).openShop();
		main.Notifier.closePopup();
	}
}
