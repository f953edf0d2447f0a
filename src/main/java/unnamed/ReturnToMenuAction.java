package unnamed;

final class ReturnToMenuAction implements Action {

    private final ChatScreen owner;

    ReturnToMenuAction(ChatScreen outer) {
        this.owner = outer;
    }

    public final void run() {
        OptionPicker.pickerOpen = false;
        this.owner.leftButton = ChatScreen.buildAction(this.owner);
        this.owner.rightButton = this.owner.inputField.command;
    }
}
