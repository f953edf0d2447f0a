/*
 * Calls leave on the friend gift screen it was built with, when run.
 */
package unnamed;

final class CloseGiftAction implements Action
{
    private final FriendGiftScreen owner;

    CloseGiftAction(FriendGiftScreen screen)
    {
        owner = screen;
    }

    public final void run()
    {
        owner.leave();
    }
}
