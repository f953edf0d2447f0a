/*
 * When run, calls the login screen's static requestAccount step for the screen it was built with.
 */
package unnamed;

final class SendForgotPasswordAction implements Action {

    private final LoginScreen owner;

    SendForgotPasswordAction(LoginScreen screen) {
        owner = screen;
    }

    public final void run() {
        LoginScreen.requestAccount(owner);
    }
}
