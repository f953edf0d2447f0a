package unnamed;

final class ShowCodeInputAction implements Action
{
	private final GenderSelectCommand owner;

	ShowCodeInputAction(GenderSelectCommand avatarscreen)
	{
		super();
		owner = avatarscreen;
	}

	public final void run()
	{
		FriendSearchScreen.getItems(GenderSelectCommand.getScreen(owner))[3].setText("Nam");
	}
}
