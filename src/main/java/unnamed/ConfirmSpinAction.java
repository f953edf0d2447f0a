/*
 * Closes the open popup, then sends a lottery spin request with argument 1 through the
 * PacketSender singleton.
 */
package unnamed;

import main.Notifier;

final class ConfirmSpinAction implements Action {
   private final LotteryScreen screen;

   ConfirmSpinAction(LotteryScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      Notifier.closePopup();
      PacketSender.getInstance().sendLotterySpin(1);
   }
}
