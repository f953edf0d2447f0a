/*
 * Command action that closes its PlayerInfoScreen by calling onHide on it.
 */
package unnamed;

final class ClosePlayerInfoAction implements Action
{
	private final PlayerInfoScreen owner;

	ClosePlayerInfoAction(PlayerInfoScreen playerinfoscreen)
	{
		super();
		owner = playerinfoscreen;
	}

	public final void run()
	{
		owner.onHide();
	}
}
