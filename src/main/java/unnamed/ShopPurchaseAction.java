package unnamed;

import java.util.Vector;

import main.Notifier;

final class ShopPurchaseAction implements Action
{
    private final GardenScreen owner;
    
    ShopPurchaseAction(final GardenScreen owner) {
        this.owner = owner;
    }
    
    public final void run() {
        final Vector list = new Vector();
        for (int size = ItemStore.getInstance().fertilizerItems.size(), i = 0; i < size; ++i) {
            final IconDrawable fertilizer = (IconDrawable)ItemStore.getInstance().fertilizerItems.elementAt(i);
            list.addElement(new FertilizerMenuItem(this, new StringBuffer().append(fertilizer.name).append("(").append(fertilizer.quantity).append(")").toString(), new FertilizerSelectAction(this, fertilizer), fertilizer));
        }
        if (list.size() > 0) {
            Notifier.popupMenu.show(list, Notifier.menuX, Notifier.screenHeight - 65, 32);
            return;
        }
        Notifier.showConfirm("Vui lòng mua tại cửa hàng", new ShopHintAction(this));
    }
    
    static GardenScreen getOwner(final ShopPurchaseAction action) {
        return action.owner;
    }
}
