/*
 * Sends the player's name, the item id, the target name and the first card field's text through
 * PacketSender, then hides the owning top-up screen and shows a waiting notice.
 */
package unnamed;

import main.Notifier;
import main.SkyGardenMidlet;

final class ApplyTradeAction implements Action
{
	private final int itemId;
	private final String targetName;
	private final TopUpAction owner;

	ApplyTradeAction(TopUpAction topupaction, int i, String string)
	{
		super();
		owner = topupaction;
		itemId = i;
		targetName = string;
	}

	public final void run()
	{
		PacketSender.getInstance().sendNameStrings(((PlayerData) SkyGardenMidlet.m_myPlayerInfo).name, itemId, targetName, CardTopUpScreen.getCardFields(TopUpAction.getTopUp(owner))[0].getText());
		TopUpAction.getTopUp(owner).onHide();
		Notifier.showWaiting("Xin chờ");
	}
}
