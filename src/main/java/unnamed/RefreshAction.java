package unnamed;

import main.GameController;

final class RefreshAction implements Action {
   RefreshAction(PacketDispatcher dispatcher) {
   }

   public final void run() {
      GameController.scene.reload();
      GameController.hud.reset();
      GameController.refresh();
   }
}
