/*
 * When run, writes "Nữ" into item 3 of the friend search screen that owns the gender popup.
 */
package unnamed;

final class SearchGenderFemaleAction implements Action
{
	private final SearchGenderAction owner;

	SearchGenderFemaleAction(SearchGenderAction avatarscreen)
	{
		super();
		owner = avatarscreen;
	}

	public final void run()
	{
		FriendSearchScreen.getItems(SearchGenderAction.getScreen(owner))[3].setText("Nữ");
	}
}
