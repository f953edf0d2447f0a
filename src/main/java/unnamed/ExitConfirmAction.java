/*
 * Asks the player to confirm quitting, and hands an ExitAction built from this object to the
 * confirm dialog.
 */
package unnamed;

import main.Notifier;

final class ExitConfirmAction implements Action {
  private final LoginScreen parent;
  
  ExitConfirmAction(LoginScreen paramLoginScreen) {
    this.parent = paramLoginScreen;
  }
  
  public final void run() {
    Notifier.showConfirm("Bạn có muốn thoát không?", new ExitAction(this));
  }
}
