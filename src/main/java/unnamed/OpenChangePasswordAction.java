/*
 * Menu action that opens the change-password view through the garden screen.
 */
package unnamed;

final class OpenChangePasswordAction implements Action
{
	OpenChangePasswordAction(MainMenuAction mainmenuaction)
	{
		super();
	}

	public final void run()
	{
		GardenScreen.getInstance();
		GardenScreen.openChangePassword();
	}
}
