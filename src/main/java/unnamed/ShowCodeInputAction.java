package unnamed;

final class ShowCodeInputAction implements Action
{
	private final AvatarScreen owner;

	ShowCodeInputAction(AvatarScreen avatarscreen)
	{
		super();
		owner = avatarscreen;
	}

	public final void run()
	{
		FriendSearchScreen.getItems(AvatarScreen.getScreen(owner))[3].setText("Nam");
	}
}
