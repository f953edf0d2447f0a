/*
 * Switches the ranking board to list type 2, the Dina ranking, and does nothing if that list is
 * already showing. With no cached list, it releases the item menu, shows a wait popup and requests
 * type 2 from the server. Otherwise it shows the cached list straight away.
 */
package unnamed;

import main.Notifier;

final class ShowDinaRankingAction implements Action {
  private final RankingMenuAction owner;
  
  ShowDinaRankingAction(RankingMenuAction rankingMenu) {
    this.owner = rankingMenu;
  }
  
  public final void run() {
    if ((RankingMenuAction.getBoard(this.owner)).listType != 2)
      if (ItemStore.getInstance().dinaRanking == null) {
        ItemMenu.getInstance().release();
        Notifier.showWaiting("Xin chờ");
        (RankingMenuAction.getBoard(this.owner)).listType = 2;
        PacketSender.getInstance().requestRanking((RankingMenuAction.getBoard(this.owner)).listType);
      } else {
        (RankingMenuAction.getBoard(this.owner)).listType = 2;
        RankingMenuAction.getBoard(this.owner).showItemList(ItemStore.getInstance().dinaRanking);
      }  
  }
}
