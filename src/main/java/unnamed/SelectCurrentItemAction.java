package unnamed;

final class SelectCurrentItemAction implements Action
{
    private final ChatMenu owner;
    
    SelectCurrentItemAction(final ChatMenu owner) {
        this.owner = owner;
    }
    
    public final void run() {
        ChatMenu.getOwner(this.owner).close();
    }
}
