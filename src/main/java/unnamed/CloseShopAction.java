package unnamed;

import main.Notifier;

final class CloseShopAction implements Action
{
    CloseShopAction(final GardenScreen gardenScreen) {
    }
    
    public final void run() {
        Notifier.closeDialog();
        StorageScreen.getInstance().quantityMode = false;
        StorageScreen.getInstance().quantity = 1;
    }
}
