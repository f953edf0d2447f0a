/*
 * Holds the old and new passwords taken from the change-password dialog. When run, it sends them
 * along with the logged-in player's name, closes the dialog's owner and shows a wait popup.
 */
package unnamed;

import main.Notifier;
import main.SkyGardenMidlet;

final class SubmitPasswordChangeAction implements Action {
   private final String oldPassword;
   private final String newPassword;
   private final ChangePasswordAction owner;

   SubmitPasswordChangeAction(ChangePasswordAction owner, String oldPassword, String newPassword) {
      this.owner = owner;
      this.oldPassword = oldPassword;
      this.newPassword = newPassword;
   }

   public final void run() {
      PacketSender.getInstance().sendPasswordChange(SkyGardenMidlet.m_myPlayerInfo.name, this.oldPassword, this.newPassword);
      // Closes the dialog only after the request has been queued, so the passwords are already
      // sent when the form goes away.
      ChangePasswordAction.getOwner(this.owner).close();
      Notifier.showWaiting("Xin chờ");
   }
}
