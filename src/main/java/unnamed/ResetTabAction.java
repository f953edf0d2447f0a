package unnamed;

final class ResetTabAction implements Action {
  ResetTabAction(RankFilterCommand paramTabScreen) {}
  
  public final void run() {
    if (GardenScreen.getInstance().listType != -1)
      GardenScreen.getInstance().listType = -1; 
    ItemMenu.getInstance().release();
  }
}
