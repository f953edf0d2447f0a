/*
 * Sends an SMS for the text item selected in the item menu. The message body is the item's
 * subtitle followed by the player's description, the item's caption is passed alongside it, and
 * success or failure is reported through notice actions. Nothing happens when no item is selected.
 */
package unnamed;

import main.SkyGardenMidlet;

final class SendSmsAction implements Action {
	
	SendSmsAction(GardenScreen garden) {
		
	}

	public final void run() {
		TextListItem textItem;
		
		if ((textItem = (TextListItem) ItemMenu.getInstance().getSelectedItem()) != null) {
			SkyGardenMidlet.sendSMS(new StringBuffer().append(textItem.subtitle)
					.append(((PlayerData) SkyGardenMidlet.m_myPlayerInfo).description).toString(), textItem.caption, new SendSuccessNotice(this), new SendFailedNotice(this));
		}
	}
}
