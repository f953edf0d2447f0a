package unnamed;

import main.Notifier;

final class SelectTab0Action implements Action {
  private final TabScreen owner;
  
  SelectTab0Action(TabScreen paramTabScreen) {
    this.owner = paramTabScreen;
  }
  
  public final void run() {
    if ((TabScreen.getBoard(this.owner)).listType != 0)
      if (ItemStore.getInstance().spareList5 == null) {
        ItemMenu.getInstance().release();
        Notifier.showWaiting("Xin chờ");
        (TabScreen.getBoard(this.owner)).listType = 0;
        PacketSender.getInstance().sendShortCode((TabScreen.getBoard(this.owner)).listType);
      } else {
        (TabScreen.getBoard(this.owner)).listType = 0;
        TabScreen.getBoard(this.owner).showItemList(ItemStore.getInstance().spareList5);
      }  
  }
}
