/*
 * When run, calls refresh on the screen given at construction.
 */
package unnamed;

final class RefreshScreenAction implements Action {

    private final RefreshableScreen target;

    RefreshScreenAction(RefreshableScreen parent) {
        target = parent;
    }

    public final void run() {
        target.refresh();
    }
}
