/*
 * Holds a quest-completion price. When run, it shows a confirmation naming that price, and
 * accepting it runs a BuyConfirmAction that reads the price back through getPrice.
 */
package unnamed;

final class CompleteQuestAction implements Action {

	private final int price;
	
	CompleteQuestAction(GardenScreen garden, int price) {
		this.price = price;
	}
	
	public final void run() {
		main.Notifier.showConfirm(new StringBuffer().append("Hệ thống sẽ giúp bạn hoàn thành nhiệm vụ với ").append(price).append(" dina").toString(), new BuyConfirmAction(this));
	}

	static int getPrice(CompleteQuestAction action) {
		return action.price;
	}
}
