/*
 * Hides the lottery screen given at construction by calling its hide method.
 */
package unnamed;

final class CloseLotteryAction implements Action {
   private final LotteryScreen screen;

   CloseLotteryAction(LotteryScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      this.screen.hide();
   }
}
