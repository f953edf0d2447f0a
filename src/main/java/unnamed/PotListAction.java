/*
 * Builds a popup listing every pot in the item store, each labelled with its name and quantity and
 * tied to a PlacePotAction for that pot. With no pots, it offers to open the pot shop instead.
 */
package unnamed;

import java.util.Vector;

final class PotListAction implements Action {
	
	private final GardenScreen parent;
	
	PotListAction(GardenScreen parent) {
		this.parent = parent;
	}

	public final void run() {
		Vector list = new Vector();
		int size = ItemStore.getInstance().potItems.size();
		
		for (int i = 0; i < size; i++) {
			PotSlot potSlot = (PotSlot) ItemStore.getInstance().potItems.elementAt(i);
			// A slot named Clay with quantity 3 gets the label Clay(3).
			list.addElement(new PotEntryButton(this, new StringBuffer().append(potSlot.name).append("(").append(potSlot.quantity)
			.append(")").toString(), new PlacePotAction(this, potSlot), potSlot));
		}
		
		if (list.size() > 0) {
			// The popup is placed at menuX, with its y set 65 above the screen height.
			main.Notifier.popupMenu.show(list, main.Notifier.menuX, main.Notifier.screenHeight - 65, 32);
		} else {
			main.Notifier.showConfirm("Vui lòng mua tại cửa hàng", new OpenPotShopAction(this));
		}
	}

	static GardenScreen getParent(PotListAction action) {
		return action.parent;
	}
}
