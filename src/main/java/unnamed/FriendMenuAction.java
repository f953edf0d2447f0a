/*
 * Opens a popup list with four entries whose actions are DeleteFriendAction, ShowFriendAction,
 * OpenFriendSearchAction and CloseFriendsAction, each built with this object.
 */
package unnamed;

import java.util.Vector;

final class FriendMenuAction
    implements Action
{

    FriendMenuAction(GardenScreen gardenscreen)
    {
    }

    public final void run()
    {
        Vector menuEntries = new Vector();
        menuEntries.addElement(new MenuItem("Xóa", new DeleteFriendAction(this)));
        menuEntries.addElement(new MenuItem("Xem thông tin", new ShowFriendAction(this)));
        menuEntries.addElement(new MenuItem("Tìm kiếm", new OpenFriendSearchAction(this)));
        menuEntries.addElement(new MenuItem("Đóng", new CloseFriendsAction(this)));
        main.Notifier.popupMenu.showList(menuEntries, 0);
    }
}
