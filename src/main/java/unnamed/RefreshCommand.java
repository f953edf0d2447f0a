package unnamed;

final class RefreshCommand
    implements Action
{

    RefreshCommand(FriendSearchScreen friendsearchscreen)
    {
        screen = friendsearchscreen;
    }

    public final void run()
    {
        screen.leave();
    }

    private final FriendSearchScreen screen;
}
