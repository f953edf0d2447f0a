/*
 * Applies a level-up reward when run. It closes the popup, adds goldReward to balance slot 0 and
 * dinaReward to slot 1, then sets the new level.
 */
package unnamed;

import main.SkyGardenMidlet;

final class LevelUpAction implements Action {
	
	private final short goldReward;
	private final short dinaReward;
	private final int newLevel;
	
	LevelUpAction(GardenScreen garden, short goldReward, short dinaReward, int newLevel) {
		this.goldReward = goldReward;
		this.dinaReward = dinaReward;
		this.newLevel = newLevel;
	}

	public final void run() {
		main.Notifier.closePopup();
		SkyGardenMidlet.m_myPlayerInfo.addBalance(this.goldReward, 0);
		SkyGardenMidlet.m_myPlayerInfo.addBalance(this.dinaReward, 1);
		
		// The rewards are added either way. The congratulation, showing the level read back from
		// the player data, appears only when updateLevel returns true.
		if (SkyGardenMidlet.m_myPlayerInfo.updateLevel(this.newLevel)) {
			main.Notifier.showMessage(new StringBuffer().append("Chúc mừng bạn đã được lên cấp ").append(SkyGardenMidlet.m_myPlayerInfo.getLevel()).toString());
		}
	}
}
