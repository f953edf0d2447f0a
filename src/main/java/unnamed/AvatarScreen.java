package unnamed;

import java.util.Vector;

final class AvatarScreen
    implements Action
{

     AvatarScreen(FriendSearchScreen friendsearchscreen)
    {
        screen = friendsearchscreen;
    }

    public final void run()
    {
        Vector vector = new Vector();
        vector.addElement(new MenuItem("Nam", new ShowCodeInputAction(this)));
        vector.addElement(new MenuItem("Nữ", new ShowNameInputAction(this)));
        main.Notifier.popupMenu.showList(vector, 1);
    }

    static FriendSearchScreen getScreen(AvatarScreen command)
    {
        return command.screen;
    }

    private final FriendSearchScreen screen;
}
