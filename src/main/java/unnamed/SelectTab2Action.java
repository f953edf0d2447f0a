package unnamed;

import main.Notifier;

final class SelectTab2Action implements Action {
  private final RankFilterCommand owner;
  
  SelectTab2Action(RankFilterCommand paramTabScreen) {
    this.owner = paramTabScreen;
  }
  
  public final void run() {
    if ((RankFilterCommand.getScreen(this.owner)).listType != 2)
      if (ItemStore.getInstance().spareList7 == null) {
        ItemMenu.getInstance().release();
        Notifier.showWaiting("Xin chờ");
        (RankFilterCommand.getScreen(this.owner)).listType = 2;
        PacketSender.getInstance().sendShortCode((RankFilterCommand.getScreen(this.owner)).listType);
      } else {
        (RankFilterCommand.getScreen(this.owner)).listType = 2;
        RankFilterCommand.getScreen(this.owner).showItemList(ItemStore.getInstance().spareList7);
      }  
  }
}
