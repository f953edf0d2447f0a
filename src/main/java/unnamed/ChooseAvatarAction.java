package unnamed;

final class ChooseAvatarAction implements Action {
  private final GardenScreen parent;
  
  ChooseAvatarAction(GardenScreen paramBoardScreen) {
    this.parent = paramBoardScreen;
  }
  
  public final void run() {
    this.parent.confirmAvatarChange();
  }
}
