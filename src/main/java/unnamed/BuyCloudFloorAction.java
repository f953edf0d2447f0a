/*
 * Sends a cloud-floor purchase with argument 0 and closes the popup at once, without waiting for a
 * reply.
 */
package unnamed;

final class BuyCloudFloorAction
    implements Action
{

    BuyCloudFloorAction(GardenScreen gardenscreen)
    {
    }

    public final void run()
    {
        PacketSender.getInstance().sendBuyCloudFloor(0);
        main.Notifier.closePopup();
    }
}
