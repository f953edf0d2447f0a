package unnamed;

final class ResetStateAction implements Action {

    private final LoginScreen owner;

    ResetStateAction(LoginScreen screen) {
        owner = screen;
    }

    public final void run() {
        owner.submitRegistration();
    }
}
