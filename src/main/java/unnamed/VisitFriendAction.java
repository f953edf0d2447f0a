package unnamed;

final class VisitFriendAction
    implements Action
{

    VisitFriendAction(GardenScreen gardenscreen)
    {
    }

    public final void run()
    {
        ItemMenu.getInstance().release();
        PlayerData playerdata;
        if((playerdata = (PlayerData)ItemMenu.getInstance().getSelectedItem()) != null)
        {
            main.Notifier.showWaiting("Xin chờ");
            PacketSender.getInstance().sendInt(playerdata.itemId);
        }
    }
}
