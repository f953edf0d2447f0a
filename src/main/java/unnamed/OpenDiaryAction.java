/*
 * Shows a waiting message and sends the diary request; the reply comes later.
 */
package unnamed;

import main.Notifier;

final class OpenDiaryAction implements Action
{
	OpenDiaryAction(MainMenuAction mainmenuaction)
	{
		super();
	}

	public final void run()
	{
		Notifier.showWaiting("Xin chờ");
		PacketSender.getInstance().requestDiary();
	}
}
