package unnamed;

final class ItemListCloseAction implements Action {
	
	private final ItemListAction owner;
	
	ItemListCloseAction(ItemListAction owner) {
		this.owner = owner;
	}

	public final void run() {
		ItemListAction.getParent(this.owner).openShop();
		main.Notifier.refresh();
	}
}
