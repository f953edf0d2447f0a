package unnamed;

import main.Notifier;

final class ShopHintAction implements Action
{
    private final ShopPurchaseAction owner;
    
    ShopHintAction(final ShopPurchaseAction owner) {
        this.owner = owner;
    }
    
    public final void run() {
        ShopPurchaseAction.getOwner(this.owner).openShop();
        StorageScreen.getInstance().selectPage(4);
        Notifier.refresh();
    }
}
