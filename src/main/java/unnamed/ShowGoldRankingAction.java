package unnamed;

import main.Notifier;

final class ShowGoldRankingAction implements Action {
  private final RankingMenuAction owner;
  
  ShowGoldRankingAction(RankingMenuAction paramTabScreen) {
    this.owner = paramTabScreen;
  }
  
  public final void run() {
    if ((RankingMenuAction.getBoard(this.owner)).listType != 1)
      if (ItemStore.getInstance().spareList6 == null) {
        ItemMenu.getInstance().release();
        Notifier.showWaiting("Xin chờ");
        (RankingMenuAction.getBoard(this.owner)).listType = 1;
        PacketSender.getInstance().sendShortCode((RankingMenuAction.getBoard(this.owner)).listType);
      } else {
        (RankingMenuAction.getBoard(this.owner)).listType = 1;
        RankingMenuAction.getBoard(this.owner).showItemList(ItemStore.getInstance().spareList6);
      }  
  }
}
