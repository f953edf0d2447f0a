/*
 * Logs the player out. It resets the main menu board's screen and enters the login screen. Then it
 * empties the friend list, diary items and friend search results, and sets each to null.
 */
package unnamed;

final class LogoutAction implements Action
{
    private final AskExitConfirmAction owner;
    
    LogoutAction(AskExitConfirmAction outer) 
    { 
        owner = outer; 
    }
    
    public final void run()
    {
        MainMenuAction.getBoard(AskExitConfirmAction.getOwner(owner)).resetScreen();
        main.Notifier.loginScreen.onEnter();
        
        ItemStore.clearVector(ItemStore.getInstance().friendList);
        ItemStore.clearVector(ItemStore.getInstance().diaryItems);
        ItemStore.clearVector(ItemStore.getInstance().friendSearchResults);
        
        ItemStore.getInstance().friendList = null;
        ItemStore.getInstance().diaryItems = null;
        ItemStore.getInstance().friendSearchResults = null;
    }
}
