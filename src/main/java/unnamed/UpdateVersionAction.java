/*
 * Asks whether to go to the new-version update page, and hands the dialog an OpenUrlAction built
 * from this object.
 */
package unnamed;

import main.Notifier;

final class UpdateVersionAction implements Action {
  private final LoginScreen parent;
  
  UpdateVersionAction(LoginScreen paramLoginScreen) {
    this.parent = paramLoginScreen;
  }
  
  public final void run() {
    Notifier.showConfirm("Bạn có muốn chuyển đến trang cập nhật phiên bản mới không ?", new OpenUrlAction(this));
  }
}
