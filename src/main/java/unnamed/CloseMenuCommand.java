package unnamed;

final class CloseMenuCommand
    implements Action
{

    CloseMenuCommand(GardenScreen gardenscreen)
    {
    }

    public final void run()
    {
        PacketSender.getInstance().sendByteOne(0);
        main.Notifier.refresh();
    }
}
