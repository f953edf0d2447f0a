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
        Vector vector = new Vector();
        vector.addElement(new MenuItem("Xóa", new DeleteFriendAction(this)));
        vector.addElement(new MenuItem("Xem thông tin", new ShowFriendAction(this)));
        vector.addElement(new MenuItem("Tìm kiếm", new OpenFriendSearchAction(this)));
        vector.addElement(new MenuItem("Đóng", new CloseFriendsAction(this)));
        main.Notifier.popupMenu.showList(vector, 0);
    }
}
