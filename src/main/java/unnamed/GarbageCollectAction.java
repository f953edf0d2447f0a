package unnamed;

final class GarbageCollectAction implements Action
{
    private final AccountScreen owner;
    
    GarbageCollectAction(final AccountScreen owner) {
        this.owner = owner;
    }
    
    public final void run() {
        this.owner.close();
        System.gc();
    }
}
