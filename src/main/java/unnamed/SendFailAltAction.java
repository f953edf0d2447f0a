/*
 * Shows the same fixed "message send failed" notice; its LoginScreen argument is ignored.
 */
package unnamed;

import main.Notifier;

final class SendFailAltAction implements Action {
  SendFailAltAction(LoginScreen paramLoginScreen) {}
  
  public final void run() {
    Notifier.showMessage("Gửi tin nhắn thất bại");
  }
}
