/*
 * Builds a popup of every flower in the ItemStore labelled "name(quantity)", each entry planting
 * that flower in the garden's first selected slot when chosen. With none it shows a confirm whose
 * action opens the flower shop.
 */
package unnamed;

import java.util.Vector;

import main.Notifier;

final class FlowerListAction implements Action {
	
	private final GardenScreen parent;
	
	FlowerListAction(GardenScreen parent) {
		this.parent = parent;
	}

	public final void run() {
		Vector list = new Vector();
		int size = ItemStore.getInstance().flowerItems.size();
		for (int i = 0; i < size; i++) {
			Plant flower = (Plant) ItemStore.getInstance().flowerItems.elementAt(i);
			list.addElement(new FlowerEntryButton(this, new StringBuffer().append(flower.name).append("(").append(flower.quantity)
			.append(")").toString(), new FlowerSelectAction(this, flower), flower));
		}
		if (list.size() > 0) {
			Notifier.popupMenu.show(list, Notifier.menuX, Notifier.screenHeight - 65, 32);
		} else {
			Notifier.showConfirm("Vui lòng mua tại cửa hàng", new OpenFlowerShopAction(this));
		}
	}

	/**
	 * Gives FlowerSelectAction access to the garden so it can read the selected slot.
	 */
	static GardenScreen getParent(FlowerListAction action) {
		return action.parent;
	}
}
