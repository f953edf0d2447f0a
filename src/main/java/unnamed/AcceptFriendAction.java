package unnamed;

final class AcceptFriendAction implements Action {
	
	private final PlayerData owner;
	
	AcceptFriendAction(GardenScreen garden, PlayerData owner) {
		this.owner = owner;
	}

	public final void run() {
		PacketSender.getInstance().sendFriendAnswer(this.owner.itemId, true);
		if (ItemStore.getInstance().friendList != null && !ItemStore.getInstance().friendList.contains(this.owner))
			ItemStore.getInstance().friendList.addElement(this.owner);
		main.Notifier.closePopup();
	}
}
