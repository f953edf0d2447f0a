package unnamed;

import main.SkyGardenMidlet;

final class ReturnToGardenAction implements Action {
	
	private final int slotX;
	private final int slotY;
	private final GardenScreen owner;
	
	ReturnToGardenAction(GardenScreen owner, int slotX, int slotY) {
		this.owner = owner;
		this.slotX = slotX;
		this.slotY = slotY;
	}

	public final void run() {
		SkyGardenMidlet.m_myPlayerInfo.subtractBalance(slotX, 0);
		SkyGardenMidlet.m_myPlayerInfo.subtractBalance(slotY, 1);
		RewardScreen.getInstance().centerButton = null;
		RewardScreen.getInstance().leftButton = GardenScreen.getHelpMenu(owner);
		main.Notifier.refresh();
	}
}
