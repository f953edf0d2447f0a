/*
 * Asks the player to confirm a move to the forum, passing a new OpenWebsiteAction built from this
 * action as the confirm callback.
 */
package unnamed;

final class ForumMoveConfirmAction implements Action
{
    private final LoginScreen owner;
    
    ForumMoveConfirmAction(LoginScreen outer) 
    { 
        owner = outer; 
    }
    
    public final void run()
    {
        main.Notifier.showConfirm("Bạn có muốn chuyển đến diễn đàn không?", new OpenWebsiteAction(this));
    }
}
