package unnamed;

final class DeclineFriendAction implements Action {
	
	private final PlayerData owner;
	
	DeclineFriendAction(GardenScreen garden, PlayerData owner) {
		this.owner = owner;
	}

	public final void run() {
		PacketSender.getInstance().sendFriendAnswer(this.owner.itemId, false);
		main.Notifier.closePopup();
	}
}
