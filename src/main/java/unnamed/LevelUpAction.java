package unnamed;

import main.SkyGardenMidlet;

final class LevelUpAction implements Action {
	
	private final short slotA;
	private final short slotB;
	private final int amount;
	
	LevelUpAction(GardenScreen garden, short slotA, short slotB, int amount) {
		this.slotA = slotA;
		this.slotB = slotB;
		this.amount = amount;
	}

	public final void run() {
		main.Notifier.closePopup();
		SkyGardenMidlet.m_myPlayerInfo.addBalance(this.slotA, 0);
		SkyGardenMidlet.m_myPlayerInfo.addBalance(this.slotB, 1);
		
		if (SkyGardenMidlet.m_myPlayerInfo.updateLevel(this.amount)) {
			main.Notifier.showMessage(new StringBuffer().append("Chúc mừng bạn đã được lên cấp ").append(SkyGardenMidlet.m_myPlayerInfo.getLevel()).toString());
		}
	}
}
