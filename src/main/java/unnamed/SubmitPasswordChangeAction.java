package unnamed;

import main.Notifier;
import main.SkyGardenMidlet;

final class SubmitPasswordChangeAction implements Action {
   private final String first;
   private final String second;
   private final ChangePasswordAction owner;

   SubmitPasswordChangeAction(ChangePasswordAction owner, String first, String second) {
      this.owner = owner;
      this.first = first;
      this.second = second;
   }

   public final void run() {
      PacketSender.getInstance().sendPasswordChange(SkyGardenMidlet.m_myPlayerInfo.name, this.first, this.second);
      ChangePasswordAction.getOwner(this.owner).close();
      Notifier.showWaiting("Xin chờ");
   }
}
