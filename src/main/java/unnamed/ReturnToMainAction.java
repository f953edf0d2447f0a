package unnamed;

final class ReturnToMainAction implements Action
{
    private final StorageScreen owner;
    
    ReturnToMainAction(StorageScreen outer) 
    { 
        owner = outer; 
    }
    
    public final void run()
    {
        owner.onHide();
        GardenScreen.getInstance().openMarket();
        GameScreen2.getInstance().selectItem(owner.selected);
    }
}
