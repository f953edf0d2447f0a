package unnamed;

final class OpenPotShopAction implements Action {
	
	private final ItemListAction owner;
	
	OpenPotShopAction(ItemListAction owner) {
		this.owner = owner;
	}

	public final void run() {
		ItemListAction.getParent(this.owner).openShop();
		main.Notifier.closePopup();
	}
}
