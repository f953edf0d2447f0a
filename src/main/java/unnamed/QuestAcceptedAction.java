/*
 * Deducts the gold fee from balance slot 0 and the dina fee from slot 1, then removes the quest
 * screen's center button, puts the garden help menu on its left button and closes the popup.
 */
package unnamed;

import main.SkyGardenMidlet;

final class QuestAcceptedAction implements Action {
	
	private final int goldFee;
	private final int dinaFee;
	private final GardenScreen owner;
	
	QuestAcceptedAction(GardenScreen owner, int goldFee, int dinaFee) {
		this.owner = owner;
		this.goldFee = goldFee;
		this.dinaFee = dinaFee;
	}

	public final void run() {
		SkyGardenMidlet.m_myPlayerInfo.subtractBalance(goldFee, 0);
		SkyGardenMidlet.m_myPlayerInfo.subtractBalance(dinaFee, 1);
		QuestScreen.getInstance().centerButton = null;
		QuestScreen.getInstance().leftButton = GardenScreen.getHelpMenu(owner);
		main.Notifier.closePopup();
	}
}
