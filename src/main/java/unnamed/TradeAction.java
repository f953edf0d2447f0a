package unnamed;

final class TradeAction implements Action {
    private final GardenScreen owner;

    TradeAction(GardenScreen screen) {
        owner = screen;
    }

    public final void run() {
        PacketSender.getInstance().sendByteShort(0, owner.selectedIndex[0]);
    }
}
