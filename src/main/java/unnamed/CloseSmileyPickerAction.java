/*
 * Marks the smiley grid closed and restores the chat screen's soft keys: left from
 * ChatScreen.buildAction, right to the input field's enter command.
 */
package unnamed;

final class CloseSmileyPickerAction implements Action {

    private final ChatScreen owner;

    CloseSmileyPickerAction(ChatScreen outer) {
        this.owner = outer;
    }

    public final void run() {
        OptionPicker.smileyGridOpen = false;
        this.owner.leftButton = ChatScreen.buildAction(this.owner);
        this.owner.rightButton = this.owner.inputField.command;
    }
}
