/*
 * Shows a two-entry gender popup for the friend search screen. Each entry's action reaches that
 * screen through getScreen and writes its label into the screen's item 3.
 */
package unnamed;

import java.util.Vector;

final class SearchGenderAction
    implements Action
{

     SearchGenderAction(FriendSearchScreen friendsearchscreen)
    {
        screen = friendsearchscreen;
    }

    public final void run()
    {
        Vector vector = new Vector();
        vector.addElement(new MenuItem("Nam", new SearchGenderMaleAction(this)));
        vector.addElement(new MenuItem("Nữ", new SearchGenderFemaleAction(this)));
        main.Notifier.popupMenu.showList(vector, 1);
    }

    static FriendSearchScreen getScreen(SearchGenderAction command)
    {
        return command.screen;
    }

    private final FriendSearchScreen screen;
}
