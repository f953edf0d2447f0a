/*
 * Switches the ranking board to list type 1, the gold ranking, and does nothing if that list is
 * already showing. With no cached list, it releases the item menu, shows a wait popup and requests
 * type 1 from the server. Otherwise it shows the cached list straight away.
 */
package unnamed;

import main.Notifier;

final class ShowGoldRankingAction implements Action {
  private final RankingMenuAction owner;
  
  ShowGoldRankingAction(RankingMenuAction rankingMenu) {
    this.owner = rankingMenu;
  }
  
  public final void run() {
    if ((RankingMenuAction.getBoard(this.owner)).listType != 1)
      if (ItemStore.getInstance().goldRanking == null) {
        ItemMenu.getInstance().release();
        Notifier.showWaiting("Xin chờ");
        (RankingMenuAction.getBoard(this.owner)).listType = 1;
        PacketSender.getInstance().requestRanking((RankingMenuAction.getBoard(this.owner)).listType);
      } else {
        (RankingMenuAction.getBoard(this.owner)).listType = 1;
        RankingMenuAction.getBoard(this.owner).showItemList(ItemStore.getInstance().goldRanking);
      }  
  }
}
