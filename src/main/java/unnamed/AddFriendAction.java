/*
 * Sends a friend request for the entry selected in the item menu and does nothing when no entry is
 * selected. The selected entry must be PlayerData, or the cast fails.
 */
package unnamed;

final class AddFriendAction
    implements Action
{

    AddFriendAction(GardenScreen gardenscreen)
    {
    }

    public final void run()
    {
        PlayerData playerdata;
        if((playerdata = (PlayerData)ItemMenu.getInstance().getSelectedItem()) != null)
        {
            PacketSender.getInstance().sendFriendRequest(playerdata.itemId);
        }
    }
}
