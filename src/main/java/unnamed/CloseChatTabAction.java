/*
 * Menu action whose run calls the static ChatScreen.clearHistory, with no other effect.
 */
package unnamed;

final class CloseChatTabAction implements Action
{
    private final ChatMenu owner;
    
    CloseChatTabAction(final ChatMenu owner) {
        this.owner = owner;
    }
    
    public final void run() {
        ChatScreen.clearHistory();
    }
}
