/*
 * Starts a sale of the item selected in the owner's item grids. It checks the selection, leaves
 * the owner and maps the current tab to a sell kind. It then either refuses with a message or
 * fills ItemSellScreen with the item's name and id and enters that screen.
 */
package unnamed;

final class SellStoredItemAction implements Action {
	@Override
	public final void run() {
		// The selection must be a valid index into the current tab's grid; otherwise a prompt
		// message is shown.
		if (ItemMenuAction.getOwner(menuAction).selectedItem >= 0 && ItemMenuAction.getOwner(menuAction).selectedItem < ItemMenuAction.getOwner(menuAction).itemGrids[ItemMenuAction.getOwner(menuAction).selectedTab].size()) {
			// The owner is left before the kind is checked, so a refused item still closes it.
			ItemMenuAction.getOwner(menuAction).leave();
			ItemSlot slot = (ItemSlot)ItemMenuAction.getOwner(menuAction).itemGrids[ItemMenuAction.getOwner(menuAction).selectedTab].elementAt(ItemMenuAction.getOwner(menuAction).selectedItem);
			// Tabs map to kinds: 0 to 1, 1 to 0, 2 to 3, 3 to 2, 4 to 5, 5 to 4, and 6 to 7. Any
			// other tab keeps the kind left on the shared singleton from before.
			switch (ItemMenuAction.getOwner(menuAction).selectedTab) {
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
			// Kinds 1, 2, 4 and 5 cannot be sold, so tabs 0, 3, 5 and 4 end here with a message.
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
	
	private final ItemMenuAction menuAction;
	
	SellStoredItemAction(ItemMenuAction menuAction) {
		this.menuAction = menuAction;
	}
}
