/*
 * Shows a fixed "message sent successfully" notice; the constructor ignores its LoginScreen
 * argument.
 */
package unnamed;

import main.Notifier;

final class SendOkAction implements Action {
  SendOkAction(LoginScreen paramLoginScreen) {}
  
  public final void run() {
    Notifier.showMessage("Gửi tin nhắn thành công");
  }
}
