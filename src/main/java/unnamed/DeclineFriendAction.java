/*
 * Sends a negative friend answer for the stored requester's itemId, then closes the current popup.
 */
package unnamed;

final class DeclineFriendAction implements Action {
	
	private final PlayerData requester;
	
	DeclineFriendAction(GardenScreen garden, PlayerData requester) {
		this.requester = requester;
	}

	public final void run() {
		PacketSender.getInstance().sendFriendAnswer(this.requester.itemId, false);
		main.Notifier.closePopup();
	}
}
