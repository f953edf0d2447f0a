package unnamed;

final class WaitThenOpenMessages implements Action
{
	WaitThenOpenMessages(MainMenuAction mainmenuaction)
	{
		super();
	}

	public final void run()
	{
		GardenScreen.getInstance();
		GardenScreen.clearPopups();
	}
}
