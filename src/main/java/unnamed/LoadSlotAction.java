package unnamed;

final class LoadSlotAction implements Action {

    private final ChatScreen owner;

    LoadSlotAction(ChatScreen outer) {
        this.owner = outer;
    }

    public final void run() {
        ChatLog.instanceCount = OptionPicker.gridIndex;
        String s = ChatLog.smileyCodes[ChatLog.instanceCount];
        this.owner.inputField.setText(this.owner.inputField.getText() + s);
        this.owner.inputField.reset();
        main.notifier.reset();
        main.notifier.flush();
        OptionPicker.pickerOpen = false;
        this.owner.currentAction = ChatScreen.buildAction(this.owner);
        this.owner.screenAction = this.owner.inputField.defaultAction;
    }
}
