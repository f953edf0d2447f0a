package unnamed;

import main.Notifier;
import main.SkyGardenMidlet;

final class ReconnectAction implements Action {
  private final GardenScreen board;
  
  ReconnectAction(GardenScreen paramBoardScreen) {
    this.board = paramBoardScreen;
  }
  
  public final void run() {
    Notifier.subScreen.instance = null;
    Notifier.subScreen.rightButton = GardenScreen.getSelectMenu(this.board);
    Notifier.showWait("Xin chờ");
    PacketSender.getInstance().sendInt(SkyGardenMidlet.m_myPlayerInfo.playerId);
  }
}
