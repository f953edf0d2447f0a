/*
 * Closes the confirm popup, then sends sendUpgradePot with 1 and the slot index given at
 * construction.
 */
package unnamed;

import main.Notifier;

final class UpgradeConfirmAction implements Action {
    private final GardenScreen owner;
    private final short slotIndex;

    UpgradeConfirmAction(GardenScreen screen, short slotIndex) {
        owner = screen;
        this.slotIndex = slotIndex;
    }

    public final void run() {
        Notifier.closePopup();
        PacketSender.getInstance().sendUpgradePot(1, slotIndex);
    }
}
