/*
 * Opens the shop from the main menu's board, without choosing a page or closing a popup.
 */
package unnamed;

final class OpenShopScreenAction implements Action
{
	private final MainMenuAction owner;

	OpenShopScreenAction(MainMenuAction mainmenuaction)
	{
		super();
		owner = mainmenuaction;
	}

	public final void run()
	{
		MainMenuAction.getBoard(owner).openShop();
	}
}
