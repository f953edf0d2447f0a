package unnamed;

final class BuyCloudFloorAction
    implements Action
{

    BuyCloudFloorAction(GardenScreen gardenscreen)
    {
    }

    public final void run()
    {
        PacketSender.getInstance().sendByteOne(0);
        main.Notifier.refresh();
    }
}
