package unnamed;

final class FeedPetAction implements Action {
	
	FeedPetAction(FoodMenuAction owner) {
		
	}

	public final void run() {
		main.notifier.showWaiting("Xin chờ");
		
		BouncingSprite sprite;
		
		if ((sprite = (BouncingSprite) ItemMenu.getInstance().getSelectedItem()).marked) {
			PacketSender.getInstance().sendShortOne(sprite.id);
		} else {
			main.notifier.showMessage("Vật nuôi đã no!");
		}
	}
}
