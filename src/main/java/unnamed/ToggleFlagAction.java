package unnamed;

final class ToggleFlagAction implements Action {

    private final LoginScreen owner;

    ToggleFlagAction(LoginScreen screen) {
        owner = screen;
    }

    public final void run() {
        if (owner.firstRun) {
            owner.firstRun = false;
            return;
        } else {
            owner.firstRun = true;
            return;
        }
    }
}
