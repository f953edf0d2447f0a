/*
 * Ends moving mode in the garden: returns to tab 0 and puts the select and main menus back on the
 * right and left soft buttons.
 */
package unnamed;

final class StopDecoratingAction implements Action {
  private final GardenScreen board;
  
  StopDecoratingAction(GardenScreen garden) {
    this.board = garden;
  }
  
  public final void run() {
    this.board.tabIndex = 0;
    this.board.rightButton = GardenScreen.getSelectMenu(this.board);
    this.board.leftButton = GardenScreen.getMainMenu(this.board);
    GardenScreen.setMoving(this.board, false);
  }
}
