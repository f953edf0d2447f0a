/*
 * Calls release on the prize detail screen it was given, when run.
 */
package unnamed;

final class ClosePrizeTableAction implements Action {
  private final PrizeDetailScreen screen;
  
  ClosePrizeTableAction(PrizeDetailScreen paramPrizeDetailScreen) {
    this.screen = paramPrizeDetailScreen;
  }
  
  public final void run() {
    this.screen.release();
  }
}
