package unnamed;

final class SetFlagOffAction implements Action {
	
	private final PlayerData owner;
	
	SetFlagOffAction(GardenScreen garden, PlayerData owner) {
		this.owner = owner;
	}

	public final void run() {
		PacketSender.getInstance().sendFlagged(this.owner.itemId, false);
		main.Notifier.refresh();
	}
}
