/*
 * Hides the item sell screen through onHide, which clears its buttons and re-enters its parent
 * screen.
 */
package unnamed;

final class CloseItemSellAction implements Action
{
	private final ItemSellScreen owner;

	CloseItemSellAction(ItemSellScreen cardsellscreen)
	{
		super();
		owner = cardsellscreen;
	}

	public final void run()
	{
		owner.onHide();
	}
}
