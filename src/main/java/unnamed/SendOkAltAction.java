/*
 * Shows the same "message sent successfully" notice; its LoginScreen argument is ignored.
 */
package unnamed;

import main.Notifier;

final class SendOkAltAction implements Action {
  SendOkAltAction(LoginScreen paramLoginScreen) {}
  
  public final void run() {
    Notifier.showMessage("Gửi tin nhắn thành công");
  }
}
