/*
 * Takes the item menu's selected entry as a player. If there is one, it records it as the garden's
 * visited player, shows a wait popup and requests that player's garden by itemId.
 */
package unnamed;

final class VisitFriendAction
    implements Action
{

    private final GardenScreen board;

    VisitFriendAction(GardenScreen gardenscreen)
    {
        board = gardenscreen;
    }

    public final void run()
    {
        ItemMenu.getInstance().release();
        PlayerData playerdata;
        // The selected entry must be a PlayerData, otherwise the cast throws; a null selection
        // does nothing.
        if((playerdata = (PlayerData)ItemMenu.getInstance().getSelectedItem()) != null)
        {
            board.visitedPlayer = playerdata;
            main.Notifier.showWaiting("Xin chờ");
            PacketSender.getInstance().requestGarden(playerdata.itemId);
        }
    }
}
