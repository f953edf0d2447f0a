package unnamed;

final class CloseAction2 implements Action
{
    private final GameScreen2 owner;
    
    CloseAction2(GameScreen2 outer) 
    { 
        owner = outer; 
    }
    
    public final void run()
    {
        owner.leave();
        GardenScreen.getInstance().openShop();
        StorageScreen.getInstance().selectPage(owner.selectedTab);
    }
}
