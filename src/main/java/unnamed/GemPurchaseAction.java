/*
 * Sends a buy cloud floor request with argument 1, then closes the popup.
 */
package unnamed;

final class GemPurchaseAction
    implements Action
{

    GemPurchaseAction(GardenScreen gardenscreen)
    {
    }

    public final void run()
    {
        PacketSender.getInstance().sendBuyCloudFloor(1);
        main.Notifier.closePopup();
    }
}
