package unnamed;

final class ClearDataAction implements Action
{
    private final ChatMenu owner;
    
    ClearDataAction(final ChatMenu owner) {
        this.owner = owner;
    }
    
    public final void run() {
        ChatScreen.clearHistory();
    }
}
