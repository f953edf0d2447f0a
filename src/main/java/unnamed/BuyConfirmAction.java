/*
 * Runs when the player accepts the paid quest completion. It closes the popup, then either reports
 * too little money, or asks the server to finish the quest, charges the price and closes the quest
 * screen.
 */
package unnamed;

import main.SkyGardenMidlet;

final class BuyConfirmAction implements Action {
	
	private final CompleteQuestAction owner;
	
	BuyConfirmAction(CompleteQuestAction owner) {
		this.owner = owner;
	}

	public final void run() {
		main.Notifier.closePopup();
		
		// values[1] is balance slot 1, the slot subtractBalance charges. A balance of 40 against a
		// price of 50 only shows the message.
		if (((PlayerData) SkyGardenMidlet.m_myPlayerInfo).values[1] < CompleteQuestAction.getPrice(this.owner)) {
			main.Notifier.showMessage("Không đủ tiền");
		} else {
			PacketSender.getInstance().sendDailyQuestHelp();
			SkyGardenMidlet.m_myPlayerInfo.subtractBalance(CompleteQuestAction.getPrice(this.owner), 1);
			QuestScreen.getInstance().dispose();
		}
	}
}
