package unnamed;

final class ResetBoardAction implements Action {
  private final GardenScreen parent;
  
  ResetBoardAction(GardenScreen paramBoardScreen) {
    this.parent = paramBoardScreen;
  }
  
  public final void run() {
    this.parent.confirmAvatarChange();
  }
}
