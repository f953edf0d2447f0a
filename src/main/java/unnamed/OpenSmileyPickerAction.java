/*
 * Turns on the smiley grid and replaces the chat screen's left and right softkeys with its message
 * and friend tabs.
 */
package unnamed;

final class OpenSmileyPickerAction implements Action
{
    private final ChatMenu owner;
    
    OpenSmileyPickerAction(final ChatMenu owner) {
        this.owner = owner;
    }
    
    public final void run() {
        OptionPicker.smileyGridOpen = true;
        ChatMenu.getOwner(this.owner).leftButton = ChatScreen.createMessageTab(ChatMenu.getOwner(this.owner));
        ChatMenu.getOwner(this.owner).rightButton = ChatScreen.createFriendTab(ChatMenu.getOwner(this.owner));
    }
}
