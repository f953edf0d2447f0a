/*
 * Leaves storage, opens the shop through the garden screen, and selects the shop page that matches
 * the storage tab that was showing.
 */
package unnamed;

final class StorageToShopAction implements Action
{
    private final StorageScreen owner;
    
    StorageToShopAction(StorageScreen outer) 
    { 
        owner = outer; 
    }
    
    public final void run()
    {
        owner.leave();
        GardenScreen.getInstance().openShop();
        ShopScreen.getInstance().selectPage(owner.selectedTab);
    }
}
