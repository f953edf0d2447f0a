/*
 * Puts the text Nữ into the fourth field of the profile screen reached through the owning
 * gender-select action.
 */
package unnamed;

final class SetGenderFemaleAction implements Action
{
    private final GenderSelectAction owner;
    
    SetGenderFemaleAction(GenderSelectAction outer) 
    { 
        owner = outer; 
    }
    
    public final void run()
    {
        ProfileScreen.getFields(GenderSelectAction.getScreen(owner))[3].setText("Nữ");
    }
}
