/*
 * Opens the player-info screen for the friend selected in the shared ItemMenu, if there is one.
 */
package unnamed;

final class ShowFriendAction implements Action {
   ShowFriendAction(FriendMenuAction screen) {
   }

   public final void run() {
      ItemMenu.getInstance().release();
      PlayerData friend;
      if((friend = (PlayerData)ItemMenu.getInstance().getSelectedItem()) != null) {
         PlayerInfoScreen.getInstance().showPlayer(friend);
      }

   }
}
