package unnamed;

final class ClearDataAction implements Action
{
    private final TabMenuAction owner;
    
    ClearDataAction(final TabMenuAction owner) {
        this.owner = owner;
    }
    
    public final void run() {
        ChatScreen.clearHistory();
    }
}
