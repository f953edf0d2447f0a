package unnamed;

final class CloseAction implements Action {
   private final RewardScreen screen;

   CloseAction(RewardScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      this.screen.dispose();
   }
}
