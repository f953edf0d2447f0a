/*
 * Shows an exit confirmation whose accept action is a LogoutAction built on this instance;
 * getOwner exposes the stored menu action.
 */
package unnamed;

import main.Notifier;

final class AskExitConfirmAction implements Action
{
	private final MainMenuAction owner;

	AskExitConfirmAction(MainMenuAction mainmenuaction)
	{
		super();
		owner = mainmenuaction;
	}

	public final void run()
	{
		Notifier.showConfirm("Bạn có muốn thoát không?", new LogoutAction(this));
	}

	static MainMenuAction getOwner(AskExitConfirmAction action)
	{
		return action.owner;
	}
}
