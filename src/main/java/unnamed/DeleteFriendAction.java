/*
 * Removes the friend selected in the shared ItemMenu: it tells the server, then drops the entry
 * from the menu and from the stored friend list.
 */
package unnamed;

import main.Notifier;

final class DeleteFriendAction implements Action {
   DeleteFriendAction(FriendMenuAction screen) {
   }

   public final void run() {
      // An empty menu shows a "no friends" message instead.
      if(ItemMenu.getInstance().getItemCount() > 0) {
         PlayerData friend = (PlayerData)ItemMenu.getInstance().getSelectedItem();
         PacketSender.getInstance().sendUnfriend(friend.itemId);
         ItemMenu.getInstance().removeItem(friend);
         ItemStore.getInstance().friendList.removeElement(friend);
      } else {
         Notifier.showMessage("Không có bạn bè");
      }

   }
}
