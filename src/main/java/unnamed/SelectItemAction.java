package unnamed;

final class SelectItemAction implements Action {
	
	private final FishingSpot item;
	private final ItemListAction owner;
	
	SelectItemAction(ItemListAction owner, FishingSpot item) {
		this.owner = owner;
		this.item = item;
	}

	public final void run() {
		PacketSender.getInstance().sendShortPair(ItemListAction.getParent(this.owner).selectedIndex[0], this.item.itemId);
	}
}
