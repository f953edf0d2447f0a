/*
 * Opens the shop from the worm-catching action's garden, selects page 3 and closes the popup.
 */
package unnamed;

import main.Notifier;

final class OpenShopAction implements Action {
    private final CatchWormAction owner;

    OpenShopAction(CatchWormAction action) {
        owner = action;
    }

    public final void run() {
        CatchWormAction.ownerOf(owner).openShop();
        ShopScreen.getInstance().selectPage(3);
        Notifier.closePopup();
    }
}
