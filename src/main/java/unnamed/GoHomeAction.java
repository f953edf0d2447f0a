/*
 * Returns to the player's own garden: clears the visited player, restores the select menu button,
 * shows a waiting notice and requests the garden for the local player's itemId.
 */
package unnamed;

import main.Notifier;
import main.SkyGardenMidlet;

final class GoHomeAction implements Action {
  private final GardenScreen board;
  
  GoHomeAction(GardenScreen garden) {
    this.board = garden;
  }
  
  public final void run() {
    this.board.visitedPlayer = null;
    this.board.rightButton = GardenScreen.getSelectMenu(this.board);
    Notifier.showWaiting("Xin chờ");
    PacketSender.getInstance().requestGarden(SkyGardenMidlet.m_myPlayerInfo.itemId);
  }
}
