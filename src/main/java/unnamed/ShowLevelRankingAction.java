/*
 * Switches the ranking board to list type 0, the level ranking, and does nothing if that list is
 * already showing. With no cached list, it releases the item menu, shows a wait popup and requests
 * type 0 from the server. Otherwise it shows the cached list straight away.
 */
package unnamed;

import main.Notifier;

final class ShowLevelRankingAction implements Action {
  private final RankingMenuAction owner;
  
  ShowLevelRankingAction(RankingMenuAction rankingMenu) {
    this.owner = rankingMenu;
  }
  
  public final void run() {
    if ((RankingMenuAction.getBoard(this.owner)).listType != 0)
      if (ItemStore.getInstance().levelRanking == null) {
        ItemMenu.getInstance().release();
        Notifier.showWaiting("Xin chờ");
        (RankingMenuAction.getBoard(this.owner)).listType = 0;
        PacketSender.getInstance().requestRanking((RankingMenuAction.getBoard(this.owner)).listType);
      } else {
        (RankingMenuAction.getBoard(this.owner)).listType = 0;
        RankingMenuAction.getBoard(this.owner).showItemList(ItemStore.getInstance().levelRanking);
      }  
  }
}
