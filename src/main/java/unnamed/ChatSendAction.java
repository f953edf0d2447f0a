/*
 * Action that forwards to the owning chat screen's sendMessage when run.
 */
package unnamed;

final class ChatSendAction implements Action {

    private final ChatScreen owner;

    ChatSendAction(ChatScreen outer) {
        this.owner = outer;
    }

    public final void run() {
        this.owner.sendMessage();
    }
}
