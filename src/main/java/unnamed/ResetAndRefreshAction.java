package unnamed;

final class ResetAndRefreshAction implements Action
{
    ResetAndRefreshAction(final ShopMenu shopMenu) {
    }
    
    public final void run() {
        GardenScreen.getInstance();
        GardenScreen.openShopScreen();
    }
}
