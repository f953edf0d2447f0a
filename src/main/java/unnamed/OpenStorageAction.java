/*
 * Opens the storage view through the board reached from the main menu action.
 */
package unnamed;

final class OpenStorageAction implements Action
{
	private final MainMenuAction owner;

	OpenStorageAction(MainMenuAction mainmenuaction)
	{
		super();
		owner = mainmenuaction;
	}

	public final void run()
	{
		MainMenuAction.getBoard(owner).openStorage();
	}
}
