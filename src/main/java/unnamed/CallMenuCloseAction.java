package unnamed;

final class CallMenuCloseAction implements Action
{
	private final MainMenuAction owner;

	CallMenuCloseAction(MainMenuAction mainmenuaction)
	{
		super();
		owner = mainmenuaction;
	}

	public final void run()
	{
		MainMenuAction.getBoard(owner).openMarket();
	}
}
