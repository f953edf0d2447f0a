package unnamed;

final class FeedAction implements Action {
	
	private final FoodMenuAction owner;
	
	FeedAction(FoodMenuAction owner) {
		this.owner = owner;
	}

	public final void run() {
		BoardMenuAction.getBoard(FoodMenuAction.getOwner(this.owner)).openShop();
		StorageScreen.getInstance().selectPage(3);
		main.Notifier.refresh();
	}
}
