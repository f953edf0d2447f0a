/*
 * Returns the login screen to plain login, clearing register and recovery modes and focusing the
 * account field on row 0.
 */
package unnamed;

final class ShowLoginFormAction implements Action {

    private final LoginScreen owner;

    ShowLoginFormAction(LoginScreen screen) {
        owner = screen;
    }

    public final void run() {
        owner.registerMode = false;
        owner.recoveryMode = false;
        owner.confirmField.focused = false;
        owner.passwordField.focused = false;
        owner.accountField.focused = true;
        owner.focusedRow = 0;
        // Keeps the typed account text as the account name.
        owner.accountName = owner.accountField.getText();
        // Swaps back when the account field sits lower, so it is again above the password field.
        if (owner.accountField.y > owner.passwordField.y) {
            int i = owner.passwordField.y;
            owner.passwordField.y = owner.accountField.y;
            owner.accountField.y = i;
        }
        owner.resetPositions();
    }
}
