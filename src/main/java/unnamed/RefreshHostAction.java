package unnamed;

final class RefreshHostAction implements Action {

    private final LoginScreen owner;

    RefreshHostAction(LoginScreen screen) {
        owner = screen;
    }

    public final void run() {
        LoginScreen.requestAccount(owner);
    }
}
