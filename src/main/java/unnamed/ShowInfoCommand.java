/*
 * Action that works only when the item menu has entries. It releases the menu, then opens the
 * player info screen for the selected PlayerData, or shows a message when nothing is selected.
 */
package unnamed;

final class ShowInfoCommand
    implements Action
{

    ShowInfoCommand(GardenScreen gardenscreen)
    {
    }

    public final void run()
    {
        if(ItemMenu.getInstance().getItemCount() > 0)
        {
            ItemMenu.getInstance().release();
            PlayerData playerdata;
            if((playerdata = (PlayerData)ItemMenu.getInstance().getSelectedItem()) != null)
                PlayerInfoScreen.getInstance().showPlayer(playerdata);
            else
                main.Notifier.showMessage("Không có thông tin");
        }
    }
}
