/*
 * When run, tells its chat screen to send the typed message.
 */
package unnamed;

final class SendChatAction implements Action {

    private final ChatScreen target;

    SendChatAction(ChatScreen owner) {
        target = owner;
    }

    public final void run() {
        target.sendMessage();
    }
}
