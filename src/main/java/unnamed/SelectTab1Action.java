package unnamed;

import main.Notifier;

final class SelectTab1Action implements Action {
  private final TabScreen owner;
  
  SelectTab1Action(TabScreen paramTabScreen) {
    this.owner = paramTabScreen;
  }
  
  public final void run() {
    if ((TabScreen.getScreen(this.owner)).listType != 1)
      if (ItemStore.getInstance().spareList6 == null) {
        ItemMenu.getInstance().release();
        Notifier.showWaiting("Xin chờ");
        (TabScreen.getScreen(this.owner)).listType = 1;
        PacketSender.getInstance().sendShortCode((TabScreen.getScreen(this.owner)).listType);
      } else {
        (TabScreen.getScreen(this.owner)).listType = 1;
        TabScreen.getScreen(this.owner).showItemList(ItemStore.getInstance().spareList6);
      }  
  }
}
