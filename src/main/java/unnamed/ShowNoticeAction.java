package unnamed;

import main.Notifier;

final class ShowNoticeAction implements Action {
  ShowNoticeAction(LoginScreen paramLoginScreen) {}
  
  public final void run() {
    Notifier.showMessage(ImageBank.aboutText);
  }
}
