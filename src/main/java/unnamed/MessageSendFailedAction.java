/*
 * Action that only shows a message saying the message failed to send.
 */
package unnamed;

import main.Notifier;

final class MessageSendFailedAction implements Action
{
    MessageSendFailedAction(final AccountScreen accountScreen) {
    }
    
    public final void run() {
        Notifier.showMessage("Gửi tin nhắn thất bại");
    }
}
