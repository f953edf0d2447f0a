/*
 * Handles a back command: in quantity mode it leaves that mode and resets the shop quantity to 1,
 * otherwise it hides the shop screen.
 */
package unnamed;

final class BackAction implements Action
{
    private final ShopScreen owner;
    
    BackAction(ShopScreen outer) 
    { 
        owner = outer;
    }
    
    public final void run()
    {
        if (owner.quantityMode)
        {
            owner.quantityMode = false;
            ShopScreen.getInstance().quantity = 1;
        }
        else
        {
            owner.onHide();
        }
    }
}
