package unnamed;

final class RefreshAction3 implements Action {

    private final ChatScreen owner;

    RefreshAction3(ChatScreen outer) {
        this.owner = outer;
    }

    public final void run() {
        this.owner.sendMessage();
    }
}
