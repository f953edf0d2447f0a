/*
 * Accepts a friend request: it sends a positive answer for the requester, adds the requester to
 * the local friend list when that list is loaded and does not already contain them, and then
 * closes the popup.
 */
package unnamed;

final class AcceptFriendAction implements Action {
	
	private final PlayerData requester;
	
	AcceptFriendAction(GardenScreen garden, PlayerData requester) {
		this.requester = requester;
	}

	public final void run() {
		PacketSender.getInstance().sendFriendAnswer(this.requester.itemId, true);
		if (ItemStore.getInstance().friendList != null && !ItemStore.getInstance().friendList.contains(this.requester))
			ItemStore.getInstance().friendList.addElement(this.requester);
		main.Notifier.closePopup();
	}
}
