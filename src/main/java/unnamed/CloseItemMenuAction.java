/*
 * Closes the item menu by calling leave on what ItemMenuAction.getOwner returns.
 */
package unnamed;

final class CloseItemMenuAction implements Action
{
	private final ItemMenuAction owner;

	CloseItemMenuAction(ItemMenuAction itemmenuaction)
	{
		super();
		owner = itemmenuaction;
	}

	public final void run()
	{
		ItemMenuAction.getOwner(owner).leave();
	}
}
