package unnamed;

import main.Notifier;

final class SelectTab0Action implements Action {
  private final TabScreen owner;
  
  SelectTab0Action(TabScreen paramTabScreen) {
    this.owner = paramTabScreen;
  }
  
  public final void run() {
    if ((TabScreen.getScreen(this.owner)).listType != 0)
      if (ItemStore.getInstance().spareList5 == null) {
        ItemMenu.getInstance().release();
        Notifier.showWaiting("Xin chờ");
        (TabScreen.getScreen(this.owner)).listType = 0;
        PacketSender.getInstance().sendShortCode((TabScreen.getScreen(this.owner)).listType);
      } else {
        (TabScreen.getScreen(this.owner)).listType = 0;
        TabScreen.getScreen(this.owner).showItemList(ItemStore.getInstance().spareList5);
      }  
  }
}
