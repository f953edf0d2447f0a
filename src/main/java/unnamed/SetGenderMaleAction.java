/*
 * Puts the text Nam into the fourth field of the profile screen reached through the owning
 * gender-select action.
 */
package unnamed;

final class SetGenderMaleAction implements Action
{
    private final GenderSelectAction owner;
    
    SetGenderMaleAction(GenderSelectAction outer) 
    { 
        owner = outer; 
    }
    
    public final void run()
    {
        ProfileScreen.getFields(GenderSelectAction.getScreen(owner))[3].setText("Nam");
    }
}
