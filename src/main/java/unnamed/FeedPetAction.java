/*
 * Feeds the pet selected in the item menu by sending its item id to the server. If its hungry flag
 * is clear, it reports that the pet is already full.
 */
package unnamed;

final class FeedPetAction implements Action {
	
	FeedPetAction(PetMenuAction owner) {
		
	}

	public final void run() {
		main.Notifier.showWaiting("Xin chờ");
		
		BouncingSprite sprite;
		
		if ((sprite = (BouncingSprite) ItemMenu.getInstance().getSelectedItem()).hungry) {
			PacketSender.getInstance().sendFeedPet(sprite.itemId);
		} else {
			main.Notifier.showMessage("Vật nuôi đã no!");
		}
	}
}
