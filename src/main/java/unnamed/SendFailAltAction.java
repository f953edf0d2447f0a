package unnamed;

import main.Notifier;

final class SendFailAltAction implements Action {
  SendFailAltAction(LoginScreen paramLoginScreen) {}
  
  public final void run() {
    Notifier.show("Gửi tin nhắn thất bại");
  }
}
