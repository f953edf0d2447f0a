/*
 * Closes the screen that ChatMenu.getOwner returns for the stored chat menu.
 */
package unnamed;

final class CloseChatScreenAction implements Action
{
    private final ChatMenu owner;
    
    CloseChatScreenAction(final ChatMenu owner) {
        this.owner = owner;
    }
    
    public final void run() {
        ChatMenu.getOwner(this.owner).close();
    }
}
