/*
 * Shows a waiting message and sends the daily quest request; the answer arrives separately.
 */
package unnamed;

import main.Notifier;

final class OpenDailyQuestAction implements Action
{
	OpenDailyQuestAction(MainMenuAction mainmenuaction)
	{
		super();
	}

	public final void run()
	{
		Notifier.showWaiting("Xin chờ");
		PacketSender.getInstance().requestDailyQuest();
	}
}
