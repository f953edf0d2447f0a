package unnamed;

final class ResetFlagAction implements Action {
   private final ProfileScreen screen;

   ResetFlagAction(ProfileScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      this.screen.avatarMode = false;
      this.screen.close();
   }
}
