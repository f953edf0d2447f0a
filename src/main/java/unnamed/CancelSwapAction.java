package unnamed;

final class CancelSwapAction implements Action {

    private final LoginScreen owner;

    CancelSwapAction(LoginScreen screen) {
        owner = screen;
    }

    public final void run() {
        owner.loginMode = false;
        owner.recoveryMode = false;
        owner.confirmField.enabled = false;
        owner.passwordField.enabled = false;
        owner.accountField.enabled = true;
        owner.accountName = owner.accountField.text;
        if (owner.accountField.caretPos > owner.passwordField.caretPos) {
            int i = owner.passwordField.caretPos;
            owner.passwordField.caretPos = owner.accountField.caretPos;
            owner.accountField.caretPos = i;
        }
        owner.resetPositions();
    }
}
