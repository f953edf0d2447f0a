package unnamed;

final class SelectCurrentItemAction implements Action
{
    private final TabMenuAction owner;
    
    SelectCurrentItemAction(final TabMenuAction owner) {
        this.owner = owner;
    }
    
    public final void run() {
        TabMenuAction.getOwner(this.owner).close();
    }
}
