/*
 * Re-enters the login screen and then clears any popup that is showing.
 */
package unnamed;

import main.Notifier;

final class BackToLoginAction implements Action {
   BackToLoginAction(PacketDispatcher dispatcher) {
   }

   public final void run() {
      Notifier.loginScreen.onEnter();
      Notifier.closePopup();
   }
}
