/*
 * Shows a waiting notice, then asks the server for the prize table via PacketSender.
 */
package unnamed;

import main.Notifier;

final class DetailLotteryAction implements Action {
   private final LotteryScreen screen;

   DetailLotteryAction(LotteryScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      Notifier.showWaiting("Xin chờ");
      PacketSender.getInstance().requestPrizeTable();
   }
}
