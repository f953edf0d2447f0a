/*
 * Validates the quantity typed into an ItemSellScreen's input panel. When it parses to a positive
 * integer, the action sends a sell request through PacketSender, clears the field and hides the
 * screen. Empty, non-numeric and non-positive input each show a message and clear the field.
 */
package unnamed;

import main.Notifier;

final class ConfirmSellAction implements Action
{
	private final ItemSellScreen owner;

	ConfirmSellAction(ItemSellScreen cardsellscreen)
	{
		super();
		owner = cardsellscreen;
	}

	public final void run()
	{
		String string;
		if ((string = ItemSellScreen.getListPanel(owner).getText().trim()).equals(""))
		{
			Notifier.showMessage("Mời bạn nhập số lượng cần tặng");
			ItemSellScreen.getListPanel(owner).setText("");
		}
		else
		{
			if (string.compareTo("") != 0)
				try
				{
					owner.quantity = Integer.parseInt(string);
				}
				catch (Exception exception)
				{
					Notifier.showMessage("Số lượng phải là kiểu số");
					ItemSellScreen.getListPanel(owner).setText("");
					return;
				}
			// Zero and negatives land here, e.g. "-3" parses to -3 and is rejected.
			if (owner.quantity <= 0)
			{
				Notifier.showMessage("Số lượng tặng phải là số dương");
				ItemSellScreen.getListPanel(owner).setText("");
			}
			else
			{
				Notifier.showWaiting("Xin chờ");
				PacketSender.getInstance().sendSellItem(owner.quantity, owner.sellItemKind, owner.sellItemId);
				ItemSellScreen.getListPanel(owner).setText("");
				owner.onHide();
			}
		}
	}
}
