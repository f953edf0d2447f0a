package unnamed;

import java.util.Vector;

import main.Notifier;

final class BoardMenuAction implements Action {
  private final GardenScreen board;
  
  BoardMenuAction(GardenScreen paramBoardScreen) {
    this.board = paramBoardScreen;
  }
  
  public final void run() {
    Vector vector;
    (vector = new Vector<>()).addElement(new MenuItem("Trang trí", new DecorateAction(this)));
    vector.addElement(new MenuItem("Vật nuôi", new FoodMenuAction(this)));
    vector.addElement(new MenuItem("Quay số", new OpenLotteryAction(this)));
    Notifier.popupMenu.showList(vector, 1);
  }
  
  static GardenScreen getBoard(BoardMenuAction paramBoardMenuAction) {
    return paramBoardMenuAction.board;
  }
}
