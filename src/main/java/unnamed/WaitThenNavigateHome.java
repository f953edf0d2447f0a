package unnamed;

import main.Notifier;

final class WaitThenNavigateHome implements Action
{
	WaitThenNavigateHome(MainMenuAction mainmenuaction)
	{
		super();
	}

	public final void run()
	{
		Notifier.showWaiting("Xin chờ");
		PacketSender.getInstance().sendCancel();
	}
}
