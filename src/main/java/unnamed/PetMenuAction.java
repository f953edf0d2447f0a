/*
 * Shows the board's pets in the item menu with a feed button. When the board has no pets, it shows
 * a confirmation that leads to the pet shop instead.
 */
package unnamed;

final class PetMenuAction implements Action {
	
	private final BoardMenuAction owner;
	
	PetMenuAction(BoardMenuAction owner) {
		this.owner = owner;
	}

	public final void run() {
		if (BoardMenuAction.getBoard(owner).pets.size() > 0) {
			// FeedPetAction reads whichever pet is selected in the menu at the moment the button
			// is pressed.
			MenuItem feedButton = new MenuItem("Cho ăn", new FeedPetAction(this));
			ItemMenu.getInstance().setItems(BoardMenuAction.getBoard(owner).pets);
			ItemMenu.getInstance().showTwoButtons("Vật nuôi", feedButton, null);
		} else {
			main.Notifier.showConfirm("Vui lòng mua tại cửa hàng", new OpenPetShopAction(this));
		}
	}

	static BoardMenuAction getOwner(PetMenuAction action) {
		return action.owner;
	}
}
