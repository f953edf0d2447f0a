package unnamed;

import main.Notifier;

final class SelectTab1Action implements Action {
  private final RankFilterCommand owner;
  
  SelectTab1Action(RankFilterCommand paramTabScreen) {
    this.owner = paramTabScreen;
  }
  
  public final void run() {
    if ((RankFilterCommand.getScreen(this.owner)).listType != 1)
      if (ItemStore.getInstance().spareList6 == null) {
        ItemMenu.getInstance().release();
        Notifier.showWaiting("Xin chờ");
        (RankFilterCommand.getScreen(this.owner)).listType = 1;
        PacketSender.getInstance().sendShortCode((RankFilterCommand.getScreen(this.owner)).listType);
      } else {
        (RankFilterCommand.getScreen(this.owner)).listType = 1;
        RankFilterCommand.getScreen(this.owner).showItemList(ItemStore.getInstance().spareList6);
      }  
  }
}
