/*
 * Action that reads the search form's four fields (name, level, gold and gender), sends a friend
 * search, then closes the form. An empty level or gold counts as 0. Gender is 1 only when the
 * field reads exactly "Nam". A name equal to the player's own, ignoring case, shows a message and
 * sends nothing.
 */
package unnamed;

import main.SkyGardenMidlet;

final class SearchFriendCommand
    implements Action
{

     SearchFriendCommand(FriendSearchScreen searchScreen)
    {
        screen = searchScreen;
    }

    public final void run()
    {
        String levelText = FriendSearchScreen.getItems(screen)[1].getText().trim();
        int searchLevel = 0;
        // Level and gold are trimmed first. Non-numeric text makes parseInt throw
        // NumberFormatException, which this method does not catch.
        if(levelText.compareTo("") != 0)
            searchLevel = Integer.parseInt(levelText);
        String goldText = FriendSearchScreen.getItems(screen)[2].getText().trim();
        int searchGold = 0;
        if(goldText.compareTo("") != 0)
            searchGold = Integer.parseInt(goldText);
        String genderText = FriendSearchScreen.getItems(screen)[3].getText();
        int gender = genderText.compareTo("Nam") == 0 ? 1 : 0;
        String searchName = FriendSearchScreen.getItems(screen)[0].getText().toLowerCase();
        if(searchName.compareTo(SkyGardenMidlet.m_myPlayerInfo.name.toLowerCase()) == 0)
        {
            main.Notifier.showMessage("Tên tìm kiếm không hợp lệ");
            return;
        }
        // The name is sent as typed, untrimmed and in its original case; lowercasing is used only
        // for the self-check.
        PacketSender.getInstance().sendFriendSearch(screen.selected, FriendSearchScreen.getItems(screen)[0].getText(), searchLevel, searchGold, gender);
        screen.leave();
    }

    private final FriendSearchScreen screen;
}
