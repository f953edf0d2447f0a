package unnamed;

import main.Notifier;

final class SendFailAction implements Action {
  SendFailAction(LoginScreen paramLoginScreen) {}
  
  public final void run() {
    Notifier.show("Gửi tin nhắn thất bại");
  }
}
