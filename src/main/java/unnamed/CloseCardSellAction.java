package unnamed;

final class CloseCardSellAction implements Action
{
	private final CardSellScreen owner;

	CloseCardSellAction(CardSellScreen cardsellscreen)
	{
		super();
		owner = cardsellscreen;
	}

	public final void run()
	{
		owner.onHide();
	}
}
