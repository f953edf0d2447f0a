package unnamed;

final class ClearStateAction implements Action {

    private final LoginScreen owner;

    ClearStateAction(LoginScreen screen) {
        owner = screen;
    }

    public final void run() {
        owner.showMenu();
    }
}
