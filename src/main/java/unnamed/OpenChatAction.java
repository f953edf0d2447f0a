/*
 * Opens a chat with the player selected in the item menu, if there is one, over the current
 * screen. The unread count is zeroed in every case. The stored chat names and texts are cleared
 * only when both lists are nonempty.
 */
package unnamed;

final class OpenChatAction
    implements Action
{

    OpenChatAction(GardenScreen gardenscreen)
    {
    }

    public final void run()
    {
        ItemMenu.getInstance().release();
        PlayerData playerdata;
        if((playerdata = (PlayerData)ItemMenu.getInstance().getSelectedItem()) != null)
        {
            ChatScreen.getInstance().openChat(playerdata.itemId, playerdata.name, playerdata.detail);
            ChatScreen.getInstance().show(main.Notifier.currentScreen);
        }
        GardenScreen.messageCount = 0;
        if(GardenScreen.chatNames.size() != 0 && GardenScreen.chatTexts.size() != 0)
        {
            GardenScreen.chatNames.removeAllElements();
            GardenScreen.chatTexts.removeAllElements();
        }
    }
}
