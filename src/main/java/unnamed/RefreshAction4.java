package unnamed;

final class RefreshAction4 implements Action {

    private final RefreshableScreen target;

    RefreshAction4(RefreshableScreen parent) {
        target = parent;
    }

    public final void run() {
        target.refresh();
    }
}
