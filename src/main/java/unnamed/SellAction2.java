package unnamed;

final class SellAction2 implements Action {
	@Override
	public final void run() {
		if (ItemMenuAction.getOwner(shop).quantity >= 0 && ItemMenuAction.getOwner(shop).quantity < ItemMenuAction.getOwner(shop).listPanel[ItemMenuAction.getOwner(shop).selectedItemKind].size()) {
			ItemMenuAction.getOwner(shop).onHide();
			ItemSlot slot = (ItemSlot)ItemMenuAction.getOwner(shop).listPanel[ItemMenuAction.getOwner(shop).selectedItemKind].elementAt(ItemMenuAction.getOwner(shop).quantity);
			switch (ItemMenuAction.getOwner(shop).selectedItemKind) {
				case 0:
					ItemDialog.getInstance().selectedItemId = 1;
					break;
				case 1:
					ItemDialog.getInstance().selectedItemId = 0;
					break;
				case 2:
					ItemDialog.getInstance().selectedItemId = 3;
					break;
				case 3:
					ItemDialog.getInstance().selectedItemId = 2;
					break;
				case 4:
					ItemDialog.getInstance().selectedItemId = 5;
					break;
				case 5:
					ItemDialog.getInstance().selectedItemId = 4;
					break;
				case 6:
					ItemDialog.getInstance().selectedItemId = 7;
					break;
				default:
					break;
			}
			if (ItemDialog.getInstance().selectedItemId == 2 || ItemDialog.getInstance().selectedItemId == 5 || ItemDialog.getInstance().selectedItemId == 4 || ItemDialog.getInstance().selectedItemId == 1) {
				main.notifier.show("V\u1eadt ph\u1ea9m n\u00e0y kh\u00f4ng th\u1ec3 b\u00e1n");
				return;
			}
			ItemDialog.getInstance().quantityText = slot.name;
			ItemDialog.getInstance().selectedItemKind = slot.typeId;
			ItemDialog.getInstance().onEnter();
		} else {
			main.notifier.show("Vui l\u00f2ng ch\u1ecdn v\u1eadt ph\u1ea9m");
		}
	}
	
	private final ItemMenuAction shop;
	
	SellAction2(ItemMenuAction shop) {
		this.shop = shop;
	}
}
