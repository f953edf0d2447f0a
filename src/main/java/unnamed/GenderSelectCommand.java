package unnamed;

import java.util.Vector;

final class GenderSelectCommand
    implements Action
{

     GenderSelectCommand(FriendSearchScreen friendsearchscreen)
    {
        screen = friendsearchscreen;
    }

    public final void run()
    {
        Vector vector = new Vector();
        vector.addElement(new MenuItem("Nam", new MaleOptionAction(this)));
        vector.addElement(new MenuItem("Nữ", new FemaleOptionAction(this)));
        main.Notifier.popupMenu.open(vector, 1);
    }

    static FriendSearchScreen getScreen(GenderSelectCommand command)
    {
        return command.screen;
    }

    private final FriendSearchScreen screen;
}
