package unnamed;

import main.Notifier;

final class UseItemAction implements Action
{
	private final ItemMenuAction owner;

	UseItemAction(ItemMenuAction itemmenuaction)
	{
		super();
		owner = itemmenuaction;
	}

	public final void run()
	{
		if (ItemMenuAction.getOwner(owner).tabIndex != 3)
		{
			if (ItemMenuAction.getOwner(owner).itemIndex >= 0 && ItemMenuAction.getOwner(owner).itemIndex < ItemMenuAction.getOwner(owner).tabLists[ItemMenuAction.getOwner(owner).tabIndex].size())
			{
				ItemMenuAction.getOwner(owner).clearSelection();
				ItemSlot itemslot = (ItemSlot) ItemMenuAction.getOwner(owner).tabLists[ItemMenuAction.getOwner(owner).tabIndex].elementAt(ItemMenuAction.getOwner(owner).itemIndex);
				switch (ItemMenuAction.getOwner(owner).tabIndex)
				{
				case 0:
					CardSellPanel.getInstance().selectedItemId = 1;
					break;
				case 1:
					CardSellPanel.getInstance().selectedItemId = 0;
					break;
				case 2:
					CardSellPanel.getInstance().selectedItemId = 3;
					break;
				case 3:
					CardSellPanel.getInstance().selectedItemId = 2;
					break;
				case 4:
					CardSellPanel.getInstance().selectedItemId = 5;
					break;
				case 5:
					CardSellPanel.getInstance().selectedItemId = 4;
					break;
				case 6:
					CardSellPanel.getInstance().selectedItemId = 7;
					break;
				}
				CardSellPanel.getInstance().quantityText = itemslot.name;
				CardSellPanel.getInstance().selectedItemKind = itemslot.typeId;
				CardSellPanel.getInstance().onEnter();
			}
			else
				Notifier.showMessage("Vui lòng chọn vật phẩm");
		}
		else
			Notifier.showMessage("Động vật không thể gửi tặng");
	}
}
