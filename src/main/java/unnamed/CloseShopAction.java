package unnamed;

import main.Notifier;

final class CloseShopAction implements Action
{
    CloseShopAction(final GardenScreen gardenScreen) {
    }
    
    public final void run() {
        Notifier.refresh();
        StorageScreen.getInstance().quantityMode = false;
        StorageScreen.getInstance().quantity = 1;
    }
}
