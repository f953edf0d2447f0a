package unnamed;

import main.Notifier;

final class OpenShopAction implements Action {
    private final DigTreeAction owner;

    OpenShopAction(DigTreeAction action) {
        owner = action;
    }

    public final void run() {
        DigTreeAction.ownerOf(owner).openShop();
        StorageScreen.getInstance().selectPage(3);
        Notifier.refresh();
    }
}
