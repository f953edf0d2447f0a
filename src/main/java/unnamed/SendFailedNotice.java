/*
 * Shows a send-failure message; the SendSmsAction passed to the constructor is not kept.
 */
package unnamed;

import main.Notifier;

final class SendFailedNotice implements Action
{
	SendFailedNotice(SendSmsAction sendsmsaction)
	{
		super();
	}

	public final void run()
	{
		Notifier.showMessage("Gửi tin nhắn thất bại");
	}
}
