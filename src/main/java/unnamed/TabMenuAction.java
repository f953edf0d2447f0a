package unnamed;

import java.util.Vector;

import main.Notifier;

final class TabMenuAction implements Action {

    private final ChatScreen owner;

    TabMenuAction(ChatScreen chatScreen) {
        owner = chatScreen;
    }

    public final void run() {
        Vector vec = new Vector();
        vec.addElement(new MenuItem("Biểu tượng", new ShowEmoticonsAction(this)));
        if (owner.currentIndex != 0) {
            vec.addElement(new MenuItem("Đóng tab", new CloseTabAction(this)));
        }
        vec.addElement(new MenuItem("Đóng", new CloseChatAction(this)));
        Notifier.menu.show(vec, 0);
    }

    static ChatScreen getOwner(TabMenuAction action) {
        return action.owner;
    }
}
