package unnamed;

final class RefreshDataAction implements Action
{
    private final TabMenuAction owner;
    
    RefreshDataAction(final TabMenuAction owner) {
        this.owner = owner;
    }
    
    public final void run() {
        OptionPicker.pickerOpen = true;
        TabMenuAction.getOwner(this.owner).leftButton = ChatScreen.createMessageTab(TabMenuAction.getOwner(this.owner));
        TabMenuAction.getOwner(this.owner).rightButton = ChatScreen.createFriendTab(TabMenuAction.getOwner(this.owner));
    }
}
