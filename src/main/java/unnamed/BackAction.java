package unnamed;

final class BackAction implements Action
{
    private final StorageScreen owner;
    
    BackAction(StorageScreen outer) 
    { 
        owner = outer;
    }
    
    public final void run()
    {
        if (owner.quantityMode)
        {
            owner.quantityMode = false;
            StorageScreen.getInstance().quantity = 1;
        }
        else
        {
            owner.onHide();
        }
    }
}
