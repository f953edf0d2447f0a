/*
 * Builds and shows the chat popup menu: a smiley-picker entry, a close-tab entry only when the
 * owner's currentIndex is not 0, and a close-screen entry. The entry actions reach the screen
 * through getOwner.
 */
package unnamed;

import java.util.Vector;

import main.Notifier;

final class ChatMenu implements Action {

    private final ChatScreen owner;

    ChatMenu(ChatScreen chatScreen) {
        owner = chatScreen;
    }

    public final void run() {
        Vector vec = new Vector();
        vec.addElement(new MenuItem("Biểu tượng", new OpenSmileyPickerAction(this)));
        if (owner.currentIndex != 0) {
            vec.addElement(new MenuItem("Đóng tab", new CloseChatTabAction(this)));
        }
        vec.addElement(new MenuItem("Đóng", new CloseChatScreenAction(this)));
        Notifier.popupMenu.showList(vec, 0);
    }

    static ChatScreen getOwner(ChatMenu action) {
        return action.owner;
    }
}
