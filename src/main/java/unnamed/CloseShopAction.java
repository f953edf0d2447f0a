/*
 * Closes the shop popup and applies the same quantity reset that follows a successful purchase.
 */
package unnamed;

import main.Notifier;

final class CloseShopAction implements Action
{
    CloseShopAction(final GardenScreen gardenScreen) {
    }
    
    public final void run() {
        Notifier.closePopup();
        ShopScreen.getInstance().quantityMode = false;
        ShopScreen.getInstance().quantity = 1;
    }
}
