package unnamed;

final class GemPurchaseAction
    implements Action
{

    GemPurchaseAction(GardenScreen gardenscreen)
    {
    }

    public final void run()
    {
        PacketSender.getInstance().sendByteOne(1);
        main.Notifier.refresh();
    }
}
