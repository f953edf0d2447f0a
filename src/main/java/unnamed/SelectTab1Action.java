package unnamed;

import main.Notifier;

final class SelectTab1Action implements Action {
  private final TabScreen owner;
  
  SelectTab1Action(TabScreen paramTabScreen) {
    this.owner = paramTabScreen;
  }
  
  public final void run() {
    if ((TabScreen.getBoard(this.owner)).listType != 1)
      if (ItemStore.getInstance().spareList6 == null) {
        ItemMenu.getInstance().release();
        Notifier.showWaiting("Xin chờ");
        (TabScreen.getBoard(this.owner)).listType = 1;
        PacketSender.getInstance().sendShortCode((TabScreen.getBoard(this.owner)).listType);
      } else {
        (TabScreen.getBoard(this.owner)).listType = 1;
        TabScreen.getBoard(this.owner).showItemList(ItemStore.getInstance().spareList6);
      }  
  }
}
