package unnamed;

final class FlowerSelectAction implements Action {
	
	private final Plant item;
	private final ShopListAction owner;
	
	FlowerSelectAction(ShopListAction owner, Plant item) {
		this.owner = owner;
		this.item = item;
	}

	public final void run() {
		PacketSender.getInstance().sendShortPairG(ShopListAction.getParent(this.owner).selectedIndex[0], this.item.itemId);
	}
}
