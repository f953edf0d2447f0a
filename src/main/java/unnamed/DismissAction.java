/*
 * Closes the current popup through main.Notifier and ignores the outer action it is built with.
 */
package unnamed;

final class DismissAction implements Action
{
    DismissAction(AcceptDailyQuestAction outer) 
    { 
                 
    }
    
    public final void run()
    {
        main.Notifier.closePopup();
    }
}
