/*
 * Opens a popup list of five card carriers for a CardTopUpScreen, each entry holding its own
 * action built around this one.
 */
package unnamed;

import java.util.Vector;

import main.Notifier;

final class CarrierSelectAction implements Action {
   private final CardTopUpScreen owner;

   CarrierSelectAction(CardTopUpScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      Vector items = new Vector();
      MenuItem fptItem = new MenuItem("FPT", new FptSelectAction(this));
      MenuItem vtcItem = new MenuItem("VTC", new VtcSelectAction(this));
      MenuItem viettelItem = new MenuItem("Viettel", new ViettelSelectAction(this));
      MenuItem vinaphoneItem = new MenuItem("Vinaphone", new VinaphoneSelectAction(this));
      MenuItem mobiphoneItem = new MenuItem("Mobiphone", new MobiphoneSelectAction(this));
      // Added in reverse of creation order, so the list reads Mobiphone first and FPT last.
      items.addElement(mobiphoneItem);
      items.addElement(vinaphoneItem);
      items.addElement(viettelItem);
      items.addElement(vtcItem);
      items.addElement(fptItem);
      Notifier.popupMenu.showList(items, 1);
   }

   /**
    * Gives code holding only this action its top-up screen.
    */
   static CardTopUpScreen getOwner(CarrierSelectAction action) {
      return action.owner;
   }
}
