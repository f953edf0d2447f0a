package unnamed;

final class CallMenuRefreshAction implements Action
{
	private final MainMenuAction owner;

	CallMenuRefreshAction(MainMenuAction mainmenuaction)
	{
		super();
		owner = mainmenuaction;
	}

	public final void run()
	{
		MainMenuAction.getBoard(owner).openShop();
	}
}
