/*
 * Shows the level ranking, type 0, from the main menu. A cached list goes straight to the board;
 * otherwise it shows a wait popup and requests the list.
 */
package unnamed;

import main.Notifier;

final class ShowRankingAction implements Action
{
	private final MainMenuAction owner;

	ShowRankingAction(MainMenuAction mainmenuaction)
	{
		super();
		owner = mainmenuaction;
	}

	public final void run()
	{
		if (ItemStore.getInstance().levelRanking == null)
		{
			Notifier.showWaiting("Xin chờ");
			PacketSender.getInstance().requestRanking(0);
		}
		else
		{
			MainMenuAction.getBoard(owner).listType = 0;
			MainMenuAction.getBoard(owner).showItemList(ItemStore.getInstance().levelRanking);
		}
	}
}
