package unnamed;

import main.Notifier;

final class SelectTab0Action implements Action {
  private final RankFilterCommand owner;
  
  SelectTab0Action(RankFilterCommand paramTabScreen) {
    this.owner = paramTabScreen;
  }
  
  public final void run() {
    if ((RankFilterCommand.getScreen(this.owner)).listType != 0)
      if (ItemStore.getInstance().spareList5 == null) {
        ItemMenu.getInstance().release();
        Notifier.showWaiting("Xin chờ");
        (RankFilterCommand.getScreen(this.owner)).listType = 0;
        PacketSender.getInstance().sendShortCode((RankFilterCommand.getScreen(this.owner)).listType);
      } else {
        (RankFilterCommand.getScreen(this.owner)).listType = 0;
        RankFilterCommand.getScreen(this.owner).showItemList(ItemStore.getInstance().spareList5);
      }  
  }
}
