package unnamed;

final class ToggleRememberAction implements Action {

    private final LoginScreen owner;

    ToggleRememberAction(LoginScreen screen) {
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
