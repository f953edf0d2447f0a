/*
 * Clears the profile screen's avatarMode flag before closing it, so the flag is false afterwards.
 */
package unnamed;

final class CloseProfileAction implements Action {
   private final ProfileScreen screen;

   CloseProfileAction(ProfileScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      this.screen.avatarMode = false;
      this.screen.close();
   }
}
