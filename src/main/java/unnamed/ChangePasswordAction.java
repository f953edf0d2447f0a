/*
 * Checks the three password fields of an AccountScreen, then asks for confirmation before a
 * SubmitPasswordChangeAction is run with the old and new passwords. The checks run in order (new
 * password length, then old password, then retyped match), and the first failure shows its message
 * and stops. getOwner lets the follow-up action reach the owning screen.
 */
package unnamed;

import main.Notifier;
import main.SkyGardenMidlet;

final class ChangePasswordAction implements Action
{
    private final AccountScreen owner;
    
    ChangePasswordAction(final AccountScreen owner) {
        this.owner = owner;
    }
    
    public final void run() {
        final String oldPassword = AccountScreen.getFields(this.owner)[0].getText().trim();
        final String newPassword = AccountScreen.getFields(this.owner)[1].getText().trim();
        String retyped = AccountScreen.getFields(this.owner)[2].getText().trim();
        // A new password of exactly five characters passes, because only lengths of 0 to 4 are
        // rejected.
        if (newPassword.length() < 5) {
            Notifier.showMessage("Mật khẩu phải nhiều hơn 5 kí tự");
            return;
        }
        // The login screen's password field holds a hashed value, so the typed old password is
        // hashed before the comparison.
        if (!Notifier.loginScreen.passwordField.getText().equals(PasswordHasher.hash(oldPassword))) {
            Notifier.showMessage("Mật khẩu cũ không chính xác");
            return;
        }
        if (!newPassword.equals(retyped)) {
            Notifier.showMessage("Mật khẩu nhập lại không khớp");
            return;
        }
        Notifier.showConfirm("Bạn chắc chắn muốn thay đổi mật khẩu ?. Một tin nhắn kết quả sẽ trả về cho bạn.", new SubmitPasswordChangeAction(this, oldPassword, newPassword));
    }
    
    static AccountScreen getOwner(final ChangePasswordAction action) {
        return action.owner;
    }
}
