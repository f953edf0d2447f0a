/*
 * Flips the login screen's rememberLogin flag on every run.
 */
package unnamed;

final class ToggleRememberAction implements Action {

    private final LoginScreen owner;

    ToggleRememberAction(LoginScreen screen) {
        owner = screen;
    }

    public final void run() {
        if (owner.rememberLogin) {
            owner.rememberLogin = false;
            return;
        } else {
            owner.rememberLogin = true;
            return;
        }
    }
}
