package unnamed;

final class ShowNameInputAction implements Action
{
	private final AvatarScreen owner;

	ShowNameInputAction(AvatarScreen avatarscreen)
	{
		super();
		owner = avatarscreen;
	}

	public final void run()
	{
		FriendSearchScreen.getItems(AvatarScreen.getScreen(owner))[3].setText("Nữ");
	}
}
