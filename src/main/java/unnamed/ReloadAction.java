package unnamed;

final class ReloadAction implements Action {
  private final PrizeDetailScreen screen;
  
  ReloadAction(PrizeDetailScreen paramPrizeDetailScreen) {
    this.screen = paramPrizeDetailScreen;
  }
  
  public final void run() {
    this.screen.release();
  }
}
