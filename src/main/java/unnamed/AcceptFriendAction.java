package unnamed;

final class AcceptFriendAction implements Action {
	
	private final PlayerData owner;
	
	AcceptFriendAction(GardenScreen garden, PlayerData owner) {
		this.owner = owner;
	}

	public final void run() {
		PacketSender.getInstance().sendFlagged(this.owner.itemId, true);
		if (ItemStore.getInstance().spareList1 != null && !ItemStore.getInstance().spareList1.contains(this.owner))
			ItemStore.getInstance().spareList1.addElement(this.owner);
		main.Notifier.refresh();
	}
}
