/*
 * Checks and sends a purchase paid from currency slot 1, labelled Dina elsewhere. The player's
 * values[1] must cover the item's values[1] times the quantity. On success it sends the buy
 * request with currency flag 1, closes the popup and resets the shop's quantity entry.
 */
package unnamed;

import main.Notifier;
import main.SkyGardenMidlet;

final class BuyWithDinaAction implements Action
{
    private final int quantity;
    private final Friend item;
    
    BuyWithDinaAction(final GardenScreen gardenScreen, final int quantity, final Friend item) {
        this.quantity = quantity;
        this.item = item;
    }
    
    public final void run() {
        if (this.quantity <= 0) {
            Notifier.showMessage("Số lượng mua phải lớn hơn 0");
            return;
        }
        // Example: a unit price of 15 and a quantity of 4 need a balance of at least 60.
        if (((PlayerData)SkyGardenMidlet.m_myPlayerInfo).values[1] < this.item.values[1] * this.quantity) {
            Notifier.showMessage("Không đủ tiền");
            return;
        }
        PacketSender.getInstance().sendBuy(this.item.type, this.item.itemId, this.quantity, 1);
        Notifier.closePopup();
        ShopScreen.getInstance().quantityMode = false;
        ShopScreen.getInstance().quantity = 1;
    }
}
