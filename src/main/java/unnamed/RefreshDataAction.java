package unnamed;

final class RefreshDataAction implements Action
{
    private final ChatMenu owner;
    
    RefreshDataAction(final ChatMenu owner) {
        this.owner = owner;
    }
    
    public final void run() {
        OptionPicker.pickerOpen = true;
        ChatMenu.getOwner(this.owner).leftButton = ChatScreen.createMessageTab(ChatMenu.getOwner(this.owner));
        ChatMenu.getOwner(this.owner).rightButton = ChatScreen.createFriendTab(ChatMenu.getOwner(this.owner));
    }
}
