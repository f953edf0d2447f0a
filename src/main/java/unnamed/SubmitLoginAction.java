/*
 * Action that calls submitLogin on the LoginScreen it was built with.
 */
package unnamed;

final class SubmitLoginAction implements Action {

    private final LoginScreen owner;

    SubmitLoginAction(LoginScreen screen) {
        owner = screen;
    }

    public final void run() {
        owner.submitLogin();
    }
}
