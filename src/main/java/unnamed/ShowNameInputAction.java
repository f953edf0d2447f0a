package unnamed;

final class ShowNameInputAction implements Action
{
	private final GenderSelectCommand owner;

	ShowNameInputAction(GenderSelectCommand avatarscreen)
	{
		super();
		owner = avatarscreen;
	}

	public final void run()
	{
		FriendSearchScreen.getItems(GenderSelectCommand.getScreen(owner))[3].setText("Nữ");
	}
}
