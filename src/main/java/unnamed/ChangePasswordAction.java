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
        final String trim = AccountScreen.getFields(this.owner)[0].getText().trim();
        final String trim2 = AccountScreen.getFields(this.owner)[1].getText().trim();
        String s = AccountScreen.getFields(this.owner)[2].getText().trim();
        if (trim2.length() < 5) {
            Notifier.showMessage("Mật khẩu phải nhiều hơn 5 kí tự");
            return;
        }
        if (!Notifier.loginScreen.passwordField.getText().equals(PasswordHasher.hash(trim))) {
            Notifier.showMessage("Mật khẩu cũ không chính xác");
            return;
        }
        if (!trim2.equals(s)) {
            Notifier.showMessage("Mật khẩu nhập lại không khớp");
            return;
        }
        s = trim;
        Notifier.showConfirm("Bạn chắc chắn muốn thay đổi mật khẩu ?. Một tin nhắn kết quả sẽ trả về cho bạn.", new SubmitPasswordChangeAction(this, s, trim2));
    }
    
    static AccountScreen getOwner(final ChangePasswordAction action) {
        return action.owner;
    }
}
