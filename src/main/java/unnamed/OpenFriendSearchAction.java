/*
 * Releases the item menu, creates the friend search screen on first use, and enters it.
 */
package unnamed;

final class OpenFriendSearchAction implements Action {
   OpenFriendSearchAction(FriendMenuAction screen) {
   }

   public final void run() {
      ItemMenu.getInstance().release();
      if(FriendSearchScreen.instance == null) {
         FriendSearchScreen.instance = new FriendSearchScreen();
      }

      FriendSearchScreen.instance.onEnter();
   }
}
