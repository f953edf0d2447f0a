/*
 * Opens a popup list with three garden actions: decorate, pets and the lottery. Each action gets
 * this object so it can reach the garden screen through getBoard.
 */
package unnamed;

import java.util.Vector;

import main.Notifier;

final class BoardMenuAction implements Action {
  private final GardenScreen board;
  
  BoardMenuAction(GardenScreen garden) {
    this.board = garden;
  }
  
  /**
   * The list is rebuilt on every run, so each opening gets fresh action objects.
   */
  public final void run() {
    Vector menuEntries;
    (menuEntries = new Vector<>()).addElement(new MenuItem("Trang trí", new DecorateAction(this)));
    menuEntries.addElement(new MenuItem("Vật nuôi", new PetMenuAction(this)));
    menuEntries.addElement(new MenuItem("Quay số", new OpenLotteryAction(this)));
    Notifier.popupMenu.showList(menuEntries, 1);
  }
  
  /**
   * Static accessor that lets the entry actions reach the garden screen held by a menu action.
   */
  static GardenScreen getBoard(BoardMenuAction paramBoardMenuAction) {
    return paramBoardMenuAction.board;
  }
}
