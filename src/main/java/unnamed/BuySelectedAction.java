package unnamed;

final class BuySelectedAction implements Action {
  private final GardenScreen parent;
  
  BuySelectedAction(GardenScreen paramBoardScreen) {
    this.parent = paramBoardScreen;
  }
  
  public final void run() {
    this.parent.buyItem();
  }
}
