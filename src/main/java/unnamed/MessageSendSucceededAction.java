/*
 * Action that only shows a message saying the message was sent.
 */
package unnamed;

import main.Notifier;

final class MessageSendSucceededAction implements Action
{
    MessageSendSucceededAction(final AccountScreen accountScreen) {
    }
    
    public final void run() {
        Notifier.showMessage("Gửi tin nhắn thành công");
    }
}
