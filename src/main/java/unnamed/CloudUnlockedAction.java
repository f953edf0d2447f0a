/*
 * Closes the current popup, then calls addRow on the garden screen it was constructed with.
 */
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
        main.Notifier.closePopup();
        screen.addRow();
    }

    private final GardenScreen screen;
}
