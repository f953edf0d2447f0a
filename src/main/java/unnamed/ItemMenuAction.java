/*
 * Opens a three-entry popup for a stored item, offering gift, sell and close. Each entry's action
 * is built with this object, and getOwner returns the storage screen it was created for.
 */
package unnamed;

import java.util.Vector;

final class ItemMenuAction implements Action {
	
	private final StorageScreen owner;
	
	ItemMenuAction(StorageScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		Vector list;
		
		(list = new Vector()).addElement(new MenuItem("Tặng bạn bè", new GiftItemAction(this)));
		list.addElement(new MenuItem("Bán vật phẩm", new SellStoredItemAction(this)));
		list.addElement(new MenuItem("Đóng", new CloseItemMenuAction(this)));
		main.Notifier.popupMenu.showList(list, 1);
	}

	static StorageScreen getOwner(ItemMenuAction action) {
		return action.owner;
	}
}
