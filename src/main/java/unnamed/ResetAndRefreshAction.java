package unnamed;

final class ResetAndRefreshAction implements Action
{
    ResetAndRefreshAction(final MainMenuAction shopMenu) {
    }
    
    public final void run() {
        GardenScreen.getInstance();
        GardenScreen.openShopScreen();
    }
}
