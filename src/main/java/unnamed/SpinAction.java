/*
 * Shows a wait popup and sends a lottery spin request with argument 0.
 */
package unnamed;

import main.Notifier;

final class SpinAction implements Action {
   private final LotteryScreen screen;

   SpinAction(LotteryScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      Notifier.showWaiting("Xin chờ");
      PacketSender.getInstance().sendLotterySpin(0);
   }
}
