package unnamed;

import main.Notifier;

final class ShowFriendListAction implements Action
{
	private final MainMenuAction owner;

	/**
	 * The owner is only used to reach the board once the list is cached.
	 */
	ShowFriendListAction(MainMenuAction mainmenuaction)
	{
		super();
		owner = mainmenuaction;
	}

	public final void run()
	{
		// Request the list from the server first if it has not been loaded yet
		if (ItemStore.getInstance().friendList == null)
		{
			Notifier.showWaiting("Xin chờ");
			PacketSender.getInstance().requestFriendList();
		}
		else
			MainMenuAction.getBoard(owner).showFriends(ItemStore.getInstance().friendList);
	}
}
