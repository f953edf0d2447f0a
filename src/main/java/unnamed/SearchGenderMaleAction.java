/*
 * When run, writes "Nam" into item 3 of the friend search screen that owns the gender popup.
 */
package unnamed;

final class SearchGenderMaleAction implements Action
{
	private final SearchGenderAction owner;

	SearchGenderMaleAction(SearchGenderAction avatarscreen)
	{
		super();
		owner = avatarscreen;
	}

	public final void run()
	{
		FriendSearchScreen.getItems(SearchGenderAction.getScreen(owner))[3].setText("Nam");
	}
}
