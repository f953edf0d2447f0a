/*
 * Shows the player's toys as a popup list, or offers the decoration shop when there are none.
 */
package unnamed;

import java.util.Vector;

import main.Notifier;

final class ToyListAction implements Action {
   private final GardenScreen owner;

   ToyListAction(GardenScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      Vector items = new Vector();
      int i = 0;

      for(int count = ItemStore.getInstance().toyItems.size(); i < count; ++i) {
         ToySlot item = (ToySlot)ItemStore.getInstance().toyItems.elementAt(i);
         // Each entry is labelled name(quantity) and carries a PlaceToyAction for that toy.
         items.addElement(new ToyEntryButton(this, item.name + "(" + item.quantity + ")", new PlaceToyAction(this, item), item));
      }

      if (items.size() > 0) {
         // Popup sits 65 pixels above the screen bottom.
         Notifier.popupMenu.show(items, Notifier.menuX, Notifier.screenHeight - 65, 32);
      } else {
         Notifier.showConfirm("Vui lòng mua tại cửa hàng", new OpenDecorShopAction(this));
      }
   }

   static GardenScreen getOwner(ToyListAction action) {
      return action.owner;
   }
}
