package unnamed;

import java.util.Vector;

import main.Notifier;

final class MainMenuAction implements Action {
  private final GardenScreen board;
  
  MainMenuAction(GardenScreen paramBoardScreen) {
    this.board = paramBoardScreen;
  }
  
  public final void run() {
    Vector vector;
    (vector = new Vector<>()).addElement(new MenuItem("Cửa hàng", new OpenShopScreenAction(this)));
    vector.addElement(new MenuItem("Kho", new OpenStorageAction(this)));
    vector.addElement(new MenuItem("Bạn bè", new ShowFriendListAction(this)));
    vector.addElement(new MenuItem("Nạp Tiền", new OpenSubMenuAction(this)));
    vector.addElement(new MenuItem("Nạp tiền thẻ cào", new OpenCardRechargeAction(this)));
    vector.addElement(new MenuItem("Tin nhắn", new ShowMessagesAction(this)));
    vector.addElement(new MenuItem("Nhiệm vụ", new OpenMainQuestAction(this)));
    vector.addElement(new MenuItem("Nhiệm vụ mỗi ngày", new OpenDailyQuestAction(this)));
    vector.addElement(new MenuItem("Nhật ký", new OpenDiaryAction(this)));
    vector.addElement(new MenuItem("Cá Nhân", new OpenProfileAction(this)));
    vector.addElement(new MenuItem("Đổi mật khẩu", new OpenChangePasswordAction(this)));
    vector.addElement(new MenuItem("Bảng Xếp Hạng", new ShowRankingAction(this)));
    vector.addElement(new MenuItem("Diễn đàn", new AskForumConfirmAction(this)));
    vector.addElement(new MenuItem("Thoát", new AskExitConfirmAction(this)));
    Notifier.popupMenu.showList(vector, 0);
  }
  
  static GardenScreen getBoard(MainMenuAction paramMainMenuAction) {
    return paramMainMenuAction.board;
  }
}
