/*
 * Asks for confirmation before going to the avatar store; the confirm action reaches the
 * ProfileScreen through getScreen.
 */
package unnamed;

import main.Notifier;

final class AvatarChangeAction implements Action {
   private final ProfileScreen screen;

   AvatarChangeAction(ProfileScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      Notifier.showConfirm("Bạn sẽ vào kho avatar và chọn avatar để thay?", new AvatarConfirmAction(this));
   }

   static ProfileScreen getScreen(AvatarChangeAction action) {
      return action.screen;
   }
}
