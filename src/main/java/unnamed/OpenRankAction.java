package unnamed;

final class OpenRankAction implements Action {
   OpenRankAction(FriendsScreen screen) {
   }

   public final void run() {
      ItemMenu.getInstance().release();
      if(FriendSearchScreen.instance == null) {
         FriendSearchScreen.instance = new FriendSearchScreen();
      }

      FriendSearchScreen.instance.onEnter();
   }
}
