/*
 * Resets the garden singleton's listType to -1 if it differs, then releases the ItemMenu
 * singleton.
 */
package unnamed;

final class CloseFriendsAction implements Action {
   CloseFriendsAction(FriendMenuAction screen) {
   }

   public final void run() {
      if(GardenScreen.getInstance().listType != -1) {
         GardenScreen.getInstance().listType = -1;
      }

      ItemMenu.getInstance().release();
   }
}
