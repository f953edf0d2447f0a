/*
 * Closes the owning account screen, then asks the VM for garbage collection through System.gc.
 */
package unnamed;

final class CloseAccountAction implements Action
{
    private final AccountScreen owner;
    
    CloseAccountAction(final AccountScreen owner) {
        this.owner = owner;
    }
    
    public final void run() {
        this.owner.close();
        System.gc();
    }
}
