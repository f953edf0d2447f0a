package unnamed;

final class OpenPetShopAction implements Action {
	
	private final FoodMenuAction owner;
	
	OpenPetShopAction(FoodMenuAction owner) {
		this.owner = owner;
	}

	public final void run() {
		BoardMenuAction.getBoard(FoodMenuAction.getOwner(this.owner)).openShop();
		ShopScreen.getInstance().selectPage(3);
		main.Notifier.closePopup();
	}
}
