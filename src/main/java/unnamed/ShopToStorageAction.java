/*
 * Hides the shop, opens storage through the garden screen, then selects the storage tab that
 * matches the shop page that was showing.
 */
package unnamed;

final class ShopToStorageAction implements Action
{
    private final ShopScreen owner;
    
    ShopToStorageAction(ShopScreen outer) 
    { 
        owner = outer; 
    }
    
    public final void run()
    {
        owner.onHide();
        GardenScreen.getInstance().openStorage();
        StorageScreen.getInstance().selectTab(owner.selectedPage);
    }
}
