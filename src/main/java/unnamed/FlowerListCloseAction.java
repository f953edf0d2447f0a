package unnamed;

import main.Notifier;

final class FlowerListCloseAction implements Action {
	
	private final ShopListAction owner;
	
	FlowerListCloseAction(ShopListAction owner) {
		this.owner = owner;
	}

	public final void run() {
		ShopListAction.getParent(this.owner).openShop();
		StorageScreen.getInstance().selectPage(1);
		Notifier.refresh();
	}
}
