/*
 * Shows a waiting message and sends the main quest request; the answer arrives separately.
 */
package unnamed;

import main.Notifier;

final class OpenMainQuestAction implements Action
{
	OpenMainQuestAction(MainMenuAction mainmenuaction)
	{
		super();
	}

	public final void run()
	{
		Notifier.showWaiting("Xin chờ");
		PacketSender.getInstance().requestMainQuest();
	}
}
