/*
 * Shows a fixed "message send failed" notice; the constructor ignores its LoginScreen argument.
 */
package unnamed;

import main.Notifier;

final class SendFailAction implements Action {
  SendFailAction(LoginScreen paramLoginScreen) {}
  
  public final void run() {
    Notifier.showMessage("Gửi tin nhắn thất bại");
  }
}
