package unnamed;

final class ResetTabAction implements Action {
  ResetTabAction(TabScreen paramTabScreen) {}
  
  public final void run() {
    if (GardenScreen.getInstance().listType != -1)
      GardenScreen.getInstance().listType = -1; 
    ItemMenu.getInstance().release();
  }
}
