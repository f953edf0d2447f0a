package unnamed;

final class CloudUnlockedAction
    implements Action
{

    CloudUnlockedAction(GardenScreen gardenscreen)
    {
        screen = gardenscreen;
    }

    public final void run()
    {
        main.Notifier.refresh();
        screen.addRow();
    }

    private final GardenScreen screen;
}
