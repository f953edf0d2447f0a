package unnamed;

import main.SkyGardenMidlet;

final class SearchFriendCommand
    implements Action
{

     SearchFriendCommand(FriendSearchScreen friendsearchscreen)
    {
        screen = friendsearchscreen;
    }

    public final void run()
    {
        String firstText = FriendSearchScreen.getItems(screen)[1].getText().trim();
        int firstNumber = 0;
        if(firstText.compareTo("") != 0)
            firstNumber = Integer.parseInt(firstText);
        String secondText = FriendSearchScreen.getItems(screen)[2].getText().trim();
        int secondNumber = 0;
        if(secondText.compareTo("") != 0)
            secondNumber = Integer.parseInt(secondText);
        String genderText = FriendSearchScreen.getItems(screen)[3].getText();
        int gender = genderText.compareTo("Nam") == 0 ? 1 : 0;
        String searchName = FriendSearchScreen.getItems(screen)[0].getText().toLowerCase();
        if(searchName.compareTo(SkyGardenMidlet.m_myPlayerInfo.name.toLowerCase()) == 0)
        {
            main.Notifier.showMessage("Tên tìm kiếm không hợp lệ");
            return;
        }
        PacketSender.getInstance().sendFriendSearch(screen.selected, FriendSearchScreen.getItems(screen)[0].getText(), firstNumber, secondNumber, gender);
        screen.leave();
    }

    private final FriendSearchScreen screen;
}
