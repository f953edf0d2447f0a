package unnamed;

import main.Notifier;

final class WaitThenOpenNavigator implements Action
{
	WaitThenOpenNavigator(MainMenuAction mainmenuaction)
	{
		super();
	}

	public final void run()
	{
		Notifier.showWaiting("Xin chờ");
		PacketSender.getInstance().sendFlagOff();
	}
}
