/*
 * Menu action that asks its login screen to show its menu.
 */
package unnamed;

final class LoginMenuAction implements Action {

    private final LoginScreen owner;

    LoginMenuAction(LoginScreen screen) {
        owner = screen;
    }

    public final void run() {
        owner.showMenu();
    }
}
