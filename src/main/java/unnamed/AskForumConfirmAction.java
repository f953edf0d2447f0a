/*
 * Shows a confirmation asking to go to the forum, with an OpenForumLinkAction built on this
 * instance; getOwner exposes the stored menu action.
 */
package unnamed;

import main.Notifier;

final class AskForumConfirmAction implements Action
{
	private final MainMenuAction owner;

	AskForumConfirmAction(MainMenuAction mainmenuaction)
	{
		super();
		owner = mainmenuaction;
	}

	public final void run()
	{
		Notifier.showConfirm("Bạn có muốn chuyển đến diễn đàn không?", new OpenForumLinkAction(this));
	}

	static MainMenuAction getOwner(AskForumConfirmAction action)
	{
		return action.owner;
	}
}
