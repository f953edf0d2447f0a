package unnamed;

import main.Notifier;

final class WaitThenNavigateBack implements Action
{
	WaitThenNavigateBack(MainMenuAction mainmenuaction)
	{
		super();
	}

	public final void run()
	{
		Notifier.showWaiting("Xin chờ");
		PacketSender.getInstance().sendConfirm();
	}
}
