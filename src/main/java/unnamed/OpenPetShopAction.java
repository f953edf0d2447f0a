/*
 * Opens the shop through the pet menu's board, selects page 3 and closes the popup.
 */
package unnamed;

final class OpenPetShopAction implements Action {
	
	private final PetMenuAction owner;
	
	OpenPetShopAction(PetMenuAction owner) {
		this.owner = owner;
	}

	public final void run() {
		BoardMenuAction.getBoard(PetMenuAction.getOwner(this.owner)).openShop();
		ShopScreen.getInstance().selectPage(3);
		main.Notifier.closePopup();
	}
}
