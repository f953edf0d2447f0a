/*
 * Builds a popup menu listing each fertilizer in the ItemStore as "name(quantity)", each entry
 * sending a fertilize request for the garden's first selected slot when picked. With no
 * fertilizers it instead shows a confirm whose action opens the fertilizer shop.
 */
package unnamed;

import java.util.Vector;

import main.Notifier;

final class FertilizerListAction implements Action
{
    private final GardenScreen owner;
    
    FertilizerListAction(final GardenScreen owner) {
        this.owner = owner;
    }
    
    public final void run() {
        final Vector list = new Vector();
        for (int size = ItemStore.getInstance().fertilizerItems.size(), i = 0; i < size; ++i) {
            final FertilizerSlot fertilizer = (FertilizerSlot)ItemStore.getInstance().fertilizerItems.elementAt(i);
            list.addElement(new FertilizerMenuItem(this, new StringBuffer().append(fertilizer.name).append("(").append(fertilizer.quantity).append(")").toString(), new FertilizerSelectAction(this, fertilizer), fertilizer));
        }
        if (list.size() > 0) {
            // The menu is anchored 65 pixels above the bottom of the screen.
            Notifier.popupMenu.show(list, Notifier.menuX, Notifier.screenHeight - 65, 32);
            return;
        }
        Notifier.showConfirm("Vui lòng mua tại cửa hàng", new OpenFertilizerShopAction(this));
    }
    
    /**
     * Exposes the garden to FertilizerSelectAction so it can read the selected slot.
     */
    static GardenScreen getOwner(final FertilizerListAction action) {
        return action.owner;
    }
}
