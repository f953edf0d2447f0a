package unnamed;

final class ShowFriendAction implements Action {
   ShowFriendAction(FriendsScreen screen) {
   }

   public final void run() {
      ItemMenu.getInstance().release();
      PlayerData friend;
      if((friend = (PlayerData)ItemMenu.getInstance().getSelectedItem()) != null) {
         PlayerInfoScreen.getInstance().showPlayer(friend);
      }

   }
}
