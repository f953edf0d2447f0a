/*
 * Confirms the avatar change: it closes the popup, puts the profile screen into avatar mode,
 * closes the screen held by the change action, and then opens the garden storage, in that order.
 */
package unnamed;

final class AvatarConfirmAction implements Action {
   private final AvatarChangeAction action;

   AvatarConfirmAction(AvatarChangeAction action) {
      this.action = action;
   }

   public final void run() {
      main.Notifier.closePopup();
      ProfileScreen.getInstance().avatarMode = true;
      AvatarChangeAction.getScreen(this.action).close();
      GardenScreen.getInstance().openStorage();
   }
}
