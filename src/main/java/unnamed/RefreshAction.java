package unnamed;

import main.Notifier;

final class RefreshAction implements Action {
   RefreshAction(PacketDispatcher dispatcher) {
   }

   public final void run() {
      Notifier.loginScreen.onEnter();
      Notifier.refresh();
   }
}
