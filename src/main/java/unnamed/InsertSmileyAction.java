/*
 * Appends the code of the smiley chosen in OptionPicker to the chat input and records it in
 * ChatLog.pickedSmiley. It then discards pending keys, closes the popup and the grid, and restores
 * the chat screen's left and right buttons.
 */
package unnamed;

final class InsertSmileyAction implements Action {

    private final ChatScreen owner;

    InsertSmileyAction(ChatScreen outer) {
        this.owner = outer;
    }

    public final void run() {
        ChatLog.pickedSmiley = OptionPicker.selectedSmiley;
        String smileyCode = ChatLog.smileyCodes[ChatLog.pickedSmiley];
        this.owner.inputField.setText(this.owner.inputField.getText() + smileyCode);
        main.Notifier.consumeKeys();
        main.Notifier.closePopup();
        OptionPicker.smileyGridOpen = false;
        this.owner.leftButton = ChatScreen.buildAction(this.owner);
        this.owner.rightButton = this.owner.inputField.command;
    }
}
