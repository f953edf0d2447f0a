/*
 * Leaves the friend search screen passed at construction by calling its leave method when run.
 */
package unnamed;

final class CloseFriendSearchAction
    implements Action
{

    CloseFriendSearchAction(FriendSearchScreen friendsearchscreen)
    {
        screen = friendsearchscreen;
    }

    public final void run()
    {
        screen.leave();
    }

    private final FriendSearchScreen screen;
}
