package unnamed;

final class ClearBoardAction implements Action {
  private final GardenScreen parent;
  
  ClearBoardAction(GardenScreen paramBoardScreen) {
    this.parent = paramBoardScreen;
  }
  
  public final void run() {
    this.parent.buyItem();
  }
}
