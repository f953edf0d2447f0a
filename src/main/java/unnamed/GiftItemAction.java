/*
 * Starts a gift from the item menu. It rejects tab 3 with a message and requires a selected index
 * inside the current tab's grid. It then leaves the menu and opens the FriendGiftScreen singleton
 * with the item's name, its id and a kind mapped from the tab.
 */
package unnamed;

import main.Notifier;

final class GiftItemAction implements Action
{
	private final ItemMenuAction owner;

	GiftItemAction(ItemMenuAction menuAction)
	{
		super();
		owner = menuAction;
	}

	public final void run()
	{
		if (ItemMenuAction.getOwner(owner).selectedTab != 3)
		{
			if (ItemMenuAction.getOwner(owner).selectedItem >= 0 && ItemMenuAction.getOwner(owner).selectedItem < ItemMenuAction.getOwner(owner).itemGrids[ItemMenuAction.getOwner(owner).selectedTab].size())
			{
				ItemMenuAction.getOwner(owner).leave();
				ItemSlot giftedItem = (ItemSlot) ItemMenuAction.getOwner(owner).itemGrids[ItemMenuAction.getOwner(owner).selectedTab].elementAt(ItemMenuAction.getOwner(owner).selectedItem);
				// Tab 0 gives kind 1, 1 gives 0, 2 gives 3, 4 gives 5, 5 gives 4 and 6 gives 7; a
				// tab outside these cases leaves the previous kind in place.
				switch (ItemMenuAction.getOwner(owner).selectedTab)
				{
				case 0:
					FriendGiftScreen.getInstance().giftItemKind = 1;
					break;
				case 1:
					FriendGiftScreen.getInstance().giftItemKind = 0;
					break;
				case 2:
					FriendGiftScreen.getInstance().giftItemKind = 3;
					break;
				case 3:
					FriendGiftScreen.getInstance().giftItemKind = 2;
					break;
				case 4:
					FriendGiftScreen.getInstance().giftItemKind = 5;
					break;
				case 5:
					FriendGiftScreen.getInstance().giftItemKind = 4;
					break;
				case 6:
					FriendGiftScreen.getInstance().giftItemKind = 7;
					break;
				}
				FriendGiftScreen.getInstance().itemName = giftedItem.name;
				FriendGiftScreen.getInstance().giftItemId = giftedItem.itemId;
				FriendGiftScreen.getInstance().onEnter();
			}
			else
				Notifier.showMessage("Vui lòng chọn vật phẩm");
		}
		else
			Notifier.showMessage("Động vật không thể gửi tặng");
	}
}
