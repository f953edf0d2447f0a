/*
 * Shows a send-success message; the SendSmsAction passed to the constructor is not kept.
 */
package unnamed;

import main.Notifier;

final class SendSuccessNotice implements Action
{
	SendSuccessNotice(SendSmsAction sendsmsaction)
	{
		super();
	}

	public final void run()
	{
		Notifier.showMessage("Gửi tin nhắn thành công");
	}
}
