/*
 * Opens the shop from the fertilizer list's garden, selects page 4, then closes the current popup.
 */
package unnamed;

import main.Notifier;

final class OpenFertilizerShopAction implements Action
{
    private final FertilizerListAction owner;
    
    OpenFertilizerShopAction(final FertilizerListAction owner) {
        this.owner = owner;
    }
    
    public final void run() {
        FertilizerListAction.getOwner(this.owner).openShop();
        ShopScreen.getInstance().selectPage(4);
        Notifier.closePopup();
    }
}
