/*
 * Opens the fourteen-entry main popup list, covering shop, storage, friends, top-up, messages,
 * quests, diary, profile, password, ranking, forum and exit. Each entry's action gets this object
 * so it can reach the garden screen through getBoard. The list and its actions are rebuilt on
 * every run.
 */
package unnamed;

import java.util.Vector;

import main.Notifier;

final class MainMenuAction implements Action {
  private final GardenScreen board;
  
  MainMenuAction(GardenScreen garden) {
    this.board = garden;
  }
  
  public final void run() {
    Vector menuEntries;
    (menuEntries = new Vector<>()).addElement(new MenuItem("Cửa hàng", new OpenShopScreenAction(this)));
    menuEntries.addElement(new MenuItem("Kho", new OpenStorageAction(this)));
    menuEntries.addElement(new MenuItem("Bạn bè", new ShowFriendListAction(this)));
    menuEntries.addElement(new MenuItem("Nạp Tiền", new OpenSubMenuAction(this)));
    menuEntries.addElement(new MenuItem("Nạp tiền thẻ cào", new OpenCardRechargeAction(this)));
    menuEntries.addElement(new MenuItem("Tin nhắn", new ShowMessagesAction(this)));
    menuEntries.addElement(new MenuItem("Nhiệm vụ", new OpenMainQuestAction(this)));
    menuEntries.addElement(new MenuItem("Nhiệm vụ mỗi ngày", new OpenDailyQuestAction(this)));
    menuEntries.addElement(new MenuItem("Nhật ký", new OpenDiaryAction(this)));
    menuEntries.addElement(new MenuItem("Cá Nhân", new OpenProfileAction(this)));
    menuEntries.addElement(new MenuItem("Đổi mật khẩu", new OpenChangePasswordAction(this)));
    menuEntries.addElement(new MenuItem("Bảng Xếp Hạng", new ShowRankingAction(this)));
    menuEntries.addElement(new MenuItem("Diễn đàn", new AskForumConfirmAction(this)));
    menuEntries.addElement(new MenuItem("Thoát", new AskExitConfirmAction(this)));
    // Shows the list with argument 0, where the board menu passes 1.
    Notifier.popupMenu.showList(menuEntries, 0);
  }
  
  /**
   * Static accessor used by entry actions, such as OpenSubMenuAction, to reach the garden screen.
   */
  static GardenScreen getBoard(MainMenuAction paramMainMenuAction) {
    return paramMainMenuAction.board;
  }
}
