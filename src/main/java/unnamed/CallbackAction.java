package unnamed;

final class CallbackAction implements Action {

    private final ChatScreen target;

    CallbackAction(ChatScreen owner) {
        target = owner;
    }

    public final void run() {
        target.sendMessage();
    }
}
