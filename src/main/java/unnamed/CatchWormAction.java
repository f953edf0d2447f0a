/*
 * Catch-worm command for the plot at selectedSlots[0] of the garden. If that plot's plant has a
 * worm, it looks for a pet whose wormItemId matches the plant's. A match sends the catch request
 * with the garden's owner id and the slot; otherwise a confirm offers to open the shop. A plant
 * without a worm only shows a message.
 */
package unnamed;

final class CatchWormAction implements Action {

    private final GardenScreen owner;

    CatchWormAction(GardenScreen screen) {
        owner = screen;
    }

    public final void run() {
        PotSlot pump = owner.plots[owner.selectedSlots[0]];
        // Both checks are needed: wormItemId -1 is rejected even when hasWorm is set.
        if (pump.plant.wormItemId != -1 && pump.plant.hasWorm) {
            boolean foundBird = false;
            int birdSize = owner.pets.size();
            for (int birdIndex = 0; birdIndex < birdSize; birdIndex++) {
                BouncingSprite bird = (BouncingSprite) owner.pets.elementAt(birdIndex);
                if (pump.plant.wormItemId == bird.wormItemId) {
                    foundBird = true;
                    break;
                }
            }
            if (foundBird) {
                PacketSender.getInstance().sendCatchWorm(owner.ownerId, owner.selectedSlots[0]);
            } else {
                main.Notifier.showConfirm("Không có chim thích hợp để bắt sâu, vui lòng mua tại cửa hàng",
                        new OpenShopAction(this));
            }
        } else {
            main.Notifier.showMessage("Cây không có sâu");
        }
    }

    /**
     * Gives OpenShopAction access to the garden.
     */
    static GardenScreen ownerOf(CatchWormAction action) {
        return action.owner;
    }
}
