/*
 * Shows the about text held by the image bank in a message popup.
 */
package unnamed;

import main.Notifier;

final class ShowAboutAction implements Action {
  ShowAboutAction(LoginScreen paramLoginScreen) {}
  
  public final void run() {
    Notifier.showMessage(ImageBank.aboutText);
  }
}
