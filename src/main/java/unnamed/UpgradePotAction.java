/*
 * Sends sendUpgradePot with 0 and the first selected slot.
 */
package unnamed;

final class UpgradePotAction implements Action {
    private final GardenScreen owner;

    UpgradePotAction(GardenScreen screen) {
        owner = screen;
    }

    public final void run() {
        PacketSender.getInstance().sendUpgradePot(0, owner.selectedSlots[0]);
    }
}
