/*
 * Accepts the daily quest. A quest with no gold or dina price is sent at once; otherwise a dialog
 * lists one payment choice per nonzero price plus "Đóng". The chosen payment action reads the
 * price back through the static getters to check the player's funds.
 */
package unnamed;

import java.util.Vector;

final class AcceptDailyQuestAction implements Action {
	
	private final int gold;
	private final int dina;
	
	AcceptDailyQuestAction(GardenScreen garden, int gold, int dina) {
		this.gold = gold;
		this.dina = dina;
	}

	public final void run() {
		if (gold == 0 && dina == 0) {
			PacketSender.getInstance().sendAcceptDailyQuest();
		}
		else {
			// For example, gold 50 and dina 0 give the choices "50 Gold" and "Đóng".
			Vector vector = new Vector();
			if (gold > 0) {
				vector.addElement(new MenuItem(new StringBuffer().append(gold).append(" ").append("Gold").toString(), new AcceptQuestGoldAction(this)));
			}
			if (dina > 0) {
				vector.addElement(new MenuItem(new StringBuffer().append(dina).append(" ").append("Dina").toString(), new AcceptQuestDinaAction(this)));
			}
			vector.addElement(new MenuItem("Đóng", new DismissAction(this)));
			main.Notifier.showMessage("Nhận nhiệm vụ", vector);
		}
	}

	static int getGold(AcceptDailyQuestAction action) {
		return action.gold;
	}

	static int getDina(AcceptDailyQuestAction action) {
		return action.dina;
	}
}
