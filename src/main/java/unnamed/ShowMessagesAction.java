/*
 * Opens the chat screen over the current screen when any chat windows exist, and otherwise shows a
 * "no incoming messages" notice.
 */
package unnamed;

import main.Notifier;

final class ShowMessagesAction implements Action {
  ShowMessagesAction(MainMenuAction paramMainMenuAction) {}
  
  public final void run() {
    if ((ChatScreen.getInstance()).chatWindows.size() > 0) {
      ChatScreen.getInstance().show(Notifier.currentScreen);
      // Opening the chat screen counts as reading, so the unread count drops to zero.
      GardenScreen.messageCount = 0;
      // The pending name and text lists are cleared together, and only when both hold entries.
      if (GardenScreen.chatNames.size() != 0 && GardenScreen.chatTexts.size() != 0) {
        GardenScreen.chatNames.removeAllElements();
        GardenScreen.chatTexts.removeAllElements();
      } 
    } else {
      Notifier.showMessage("Không có tin nhắn đến");
    } 
  }
}
