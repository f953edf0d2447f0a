/*
 * When run, tells its login screen to submit the registration form.
 */
package unnamed;

final class RegisterAction implements Action {

    private final LoginScreen owner;

    RegisterAction(LoginScreen screen) {
        owner = screen;
    }

    public final void run() {
        owner.submitRegistration();
    }
}
