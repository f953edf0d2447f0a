/*
 * Puts the login screen into recovery mode with the account field focused on row 0.
 */
package unnamed;

final class ShowForgotPasswordAction implements Action
{
    private final LoginScreen owner;
    
    ShowForgotPasswordAction(LoginScreen outer) 
    { 
        owner = outer;
    }
    
    public final void run()
    {
        owner.recoveryMode = true;
        owner.confirmField.focused = false;
        owner.passwordField.focused = false;
        owner.accountField.focused = true;
        owner.focusedRow = 0;
        
        // Swaps the two y values when the account field is higher, so it ends up below the
        // password field before resetPositions lays out the form.
        if (owner.accountField.y < owner.passwordField.y)
        {
            int passwordY = owner.passwordField.y;
            owner.passwordField.y = owner.accountField.y;
            owner.accountField.y = passwordY;
        }
        
        owner.resetPositions();
    }
}
