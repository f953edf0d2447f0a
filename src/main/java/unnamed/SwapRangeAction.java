package unnamed;

final class SwapRangeAction implements Action
{
    private final LoginScreen owner;
    
    SwapRangeAction(LoginScreen outer) 
    { 
        owner = outer;
    }
    
    public final void run()
    {
        owner.recoveryMode = true;
        owner.confirmField.visible = false;
        owner.passwordField.visible = false;
        owner.accountField.visible = true;
        owner.focusIndex = owner.accountField.index;
        
        if (owner.accountField.y < owner.passwordField.y)
        {
            int temp = owner.passwordField.y;
            owner.passwordField.y = owner.accountField.y;
            owner.accountField.y = temp;
        }
        
        owner.resetPositions();
    }
}
