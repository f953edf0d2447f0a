package unnamed;

import main.Notifier;

final class SelectTab2Action implements Action {
  private final TabScreen owner;
  
  SelectTab2Action(TabScreen paramTabScreen) {
    this.owner = paramTabScreen;
  }
  
  public final void run() {
    if ((TabScreen.getBoard(this.owner)).listType != 2)
      if (ItemStore.getInstance().spareList7 == null) {
        ItemMenu.getInstance().release();
        Notifier.showWaiting("Xin chờ");
        (TabScreen.getBoard(this.owner)).listType = 2;
        PacketSender.getInstance().sendShortCode((TabScreen.getBoard(this.owner)).listType);
      } else {
        (TabScreen.getBoard(this.owner)).listType = 2;
        TabScreen.getBoard(this.owner).showItemList(ItemStore.getInstance().spareList7);
      }  
  }
}
