/*
 * Clears each flag in the reel-spinning array returned for the screen, then makes the spin button
 * the centre button again.
 */
package unnamed;

final class StopSpinAction implements Action {
   private final LotteryScreen screen;

   StopSpinAction(LotteryScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      boolean[] spinning = LotteryScreen.getReelSpinning(this.screen);
      for(int i = 0; i < spinning.length; ++i) {
         spinning[i] = false;
      }

      this.screen.centerButton = LotteryScreen.getSpinButton(this.screen);
   }
}
