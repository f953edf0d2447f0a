package unnamed;

final class SetFlagOnAction implements Action {
	
	private final PlayerData owner;
	
	SetFlagOnAction(GardenScreen garden, PlayerData owner) {
		this.owner = owner;
	}

	public final void run() {
		PacketSender.getInstance().sendFlagged(this.owner.itemId, true);
		main.Notifier.refresh();
	}
}
