package unnamed;

final class SellStoredItemAction implements Action {
	@Override
	public final void run() {
		if (ItemMenuAction.getOwner(shop).selectedItem >= 0 && ItemMenuAction.getOwner(shop).selectedItem < ItemMenuAction.getOwner(shop).itemGrids[ItemMenuAction.getOwner(shop).selectedTab].size()) {
			ItemMenuAction.getOwner(shop).leave();
			ItemSlot slot = (ItemSlot)ItemMenuAction.getOwner(shop).itemGrids[ItemMenuAction.getOwner(shop).selectedTab].elementAt(ItemMenuAction.getOwner(shop).selectedItem);
			switch (ItemMenuAction.getOwner(shop).selectedTab) {
				case 0:
					ItemSellScreen.getInstance().sellItemKind = 1;
					break;
				case 1:
					ItemSellScreen.getInstance().sellItemKind = 0;
					break;
				case 2:
					ItemSellScreen.getInstance().sellItemKind = 3;
					break;
				case 3:
					ItemSellScreen.getInstance().sellItemKind = 2;
					break;
				case 4:
					ItemSellScreen.getInstance().sellItemKind = 5;
					break;
				case 5:
					ItemSellScreen.getInstance().sellItemKind = 4;
					break;
				case 6:
					ItemSellScreen.getInstance().sellItemKind = 7;
					break;
				default:
					break;
			}
			if (ItemSellScreen.getInstance().sellItemKind == 2 || ItemSellScreen.getInstance().sellItemKind == 5 || ItemSellScreen.getInstance().sellItemKind == 4 || ItemSellScreen.getInstance().sellItemKind == 1) {
				main.Notifier.showMessage("V\u1eadt ph\u1ea9m n\u00e0y kh\u00f4ng th\u1ec3 b\u00e1n");
				return;
			}
			ItemSellScreen.getInstance().sellItemName = slot.name;
			ItemSellScreen.getInstance().sellItemId = slot.itemId;
			ItemSellScreen.getInstance().onEnter();
		} else {
			main.Notifier.showMessage("Vui l\u00f2ng ch\u1ecdn v\u1eadt ph\u1ea9m");
		}
	}
	
	private final ItemMenuAction shop;
	
	SellStoredItemAction(ItemMenuAction shop) {
		this.shop = shop;
	}
}
