package unnamed;

import main.SkyGardenMidlet;

final class QuestAcceptedAction implements Action {
	
	private final int slotX;
	private final int slotY;
	private final GardenScreen owner;
	
	QuestAcceptedAction(GardenScreen owner, int slotX, int slotY) {
		this.owner = owner;
		this.slotX = slotX;
		this.slotY = slotY;
	}

	public final void run() {
		SkyGardenMidlet.m_myPlayerInfo.subtractBalance(slotX, 0);
		SkyGardenMidlet.m_myPlayerInfo.subtractBalance(slotY, 1);
		QuestScreen.getInstance().centerButton = null;
		QuestScreen.getInstance().leftButton = GardenScreen.getHelpMenu(owner);
		main.Notifier.closePopup();
	}
}
